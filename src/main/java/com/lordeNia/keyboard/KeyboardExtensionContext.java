/*
 * Gives the runtime the keyboard's four functions by name. The keyboard view is read through
 * KeyboardInit.mKeyboardView, not kept in this context.
 */
package com.lordeNia.keyboard;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class KeyboardExtensionContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("KeyboardInit", new KeyboardInit());
		functions.put("KeyboardOpen", new KeyboardOpen());
		functions.put("KeyboardClose", new KeyboardClose());
		functions.put("KeyboardResize", new KeyboardResize());
		return functions;
	}

	@Override
	public void dispose()
	{
	}
}
