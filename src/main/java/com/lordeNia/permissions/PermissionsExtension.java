/*
 * Entry point for the permissions extension: each context request returns a new
 * PermissionsExtensionContext, and setup and teardown do nothing.
 */
package com.lordeNia.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class PermissionsExtension implements FREExtension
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
		return new PermissionsExtensionContext();
	}

}
