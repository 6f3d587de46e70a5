// Stand-in for the Adobe AIR runtime's Java API (FlashRuntimeExtensions), which can't be had here:
// an extension context. The host hands it the app's activity and a listener for status events.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext {
	private static Activity activity;
	private static BiConsumer<String, String> eventListener;

	/** Called by the host: the activity and the receiver of status events that every context uses. */
	public static void attach(Activity hostActivity, BiConsumer<String, String> listener) {
		activity = hostActivity;
		eventListener = listener;
	}

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Synchronous here, on the caller's thread, unlike AIR's.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		eventListener.accept(code, level);
	}
}
