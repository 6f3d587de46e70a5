/*
 * Gives the runtime the four permission functions by name. The state they share is read through
 * static fields of GetPermissions and RequestPermissionsActivity, so this context holds none of
 * it.
 */
package com.lordeNia.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class PermissionsExtensionContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put("GetPermissions", new GetPermissions());
		functions.put("PermissionsIsOpen", new PermissionsIsOpen());
		functions.put("PermissionsReorderToFront", new PermissionsReorderToFront());
		functions.put("PermissionsUseSingleInstance", new PermissionsUseSingleInstance());
		return functions;
	}

	@Override
	public void dispose()
	{
	}
}
