/*
 * Shows the keyboard in a requested language. The language is switched only when its base layout
 * exists, the level is set from the caps flag, and the matching layout is loaded into the shared
 * view before the view is made visible and enabled.
 */
package com.lordeNia.keyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class KeyboardOpen implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		KeyboardExtensionContext divExtContext  = (KeyboardExtensionContext)context;
		try {
			// If the argument cannot be read, or names a language with no layout, the last language
			// stays in use.
			String language = args[0].getAsString();
			if (KeyboardInit.getResourceId("xml.keyboard_" + language + "_0") != 0)
				KeyboardInit.language = language;
		} catch (FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
		}
		// Caps on opens layout 0 and caps off opens layout 1, so a symbol layout left over from
		// the last session is dropped.
		if(!KeyboardInit.maj)
			KeyboardInit.level = 1;
		else 
			KeyboardInit.level = 0;
		KeyboardInit.mKeyboard = new Keyboard(divExtContext.getActivity(), KeyboardInit.getResourceId("xml.keyboard_"+KeyboardInit.language+"_" + KeyboardInit.level));
		KeyboardInit.mKeyboardView.setKeyboard(KeyboardInit.mKeyboard);
		KeyboardInit.mKeyboardView.setVisibility(KeyboardView.VISIBLE);
		KeyboardInit.mKeyboardView.setEnabled(true);
		return null;
	}

}
