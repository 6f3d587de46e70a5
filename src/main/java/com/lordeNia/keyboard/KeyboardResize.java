/*
 * Reloads the layout for the current language and level into the shared view, after first sending
 * the view a back action, and leaves its visibility unchanged.
 */
package com.lordeNia.keyboard;

import android.annotation.TargetApi;
import android.inputmethodservice.Keyboard;
import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class KeyboardResize implements FREFunction{

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		KeyboardExtensionContext divExtContext  = (KeyboardExtensionContext)context;
		KeyboardInit.mKeyboardView.handleBack();
		// A fresh Keyboard is built from the resource instead of reusing mKeyboard, so the
		// layout's sizes are read again.
		KeyboardInit.mKeyboard = new Keyboard(divExtContext.getActivity(), KeyboardInit.getResourceId("xml.keyboard_"+KeyboardInit.language+"_" + KeyboardInit.level));
		KeyboardInit.mKeyboardView.setKeyboard(KeyboardInit.mKeyboard);
		return null;
	}

}
