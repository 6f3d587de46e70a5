/*
 * Sets the useSingleInstance flag, which the reorder-to-front function requires before bringing an
 * existing permissions activity forward.
 */
package com.lordeNia.permissions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PermissionsUseSingleInstance implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		RequestPermissionsActivity.useSingleInstance = true;
		return null;
	}

	
	
}
