/*
 * Hides the shared keyboard view that KeyboardInit created, when the AIR runtime calls this
 * function.
 */
package com.lordeNia.keyboard;

import android.inputmethodservice.KeyboardView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class KeyboardClose implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		closeKeyboard();
		return null;
	}
	
	/**
	 * KeyboardInit must have run first, since until then the static view field is null.
	 */
	private void closeKeyboard()
	{
		KeyboardInit.mKeyboardView.handleBack();
		KeyboardInit.mKeyboardView.setVisibility(KeyboardView.GONE);
		KeyboardInit.mKeyboardView.setEnabled(false);
	}

}
