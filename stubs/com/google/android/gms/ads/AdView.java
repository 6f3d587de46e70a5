// Stand-in for the Google Mobile Ads SDK's banner view (not served here; no ad service is rebuilt):
// an empty view that "delivers" an ad for every load by calling the listener's onAdLoaded on the
// main looper after loadAd returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;
	private AdRequest lastRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public AdSize getAdSize() {
		return adSize;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public AdRequest getLastRequest() {
		return lastRequest;
	}

	public void loadAd(AdRequest request) {
		lastRequest = request;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (adListener != null) {
				adListener.onAdLoaded();
			}
		});
	}

	/** No ad refresh is modelled, so pausing and resuming change nothing here. */
	public void pause() {
	}

	public void resume() {
	}
}
