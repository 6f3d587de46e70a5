/*
 * Entry point for the keyboard extension: each context request returns a new
 * KeyboardExtensionContext, and setup and teardown do nothing.
 */
package com.lordeNia.keyboard;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class KeyboardExtension implements FREExtension
{
	@Override
	public void dispose()
	{
	}

	@Override
	public void initialize()
	{
	}

	@Override
	public FREContext createContext(String arg0)
	{
		return new KeyboardExtensionContext();
	}

}
