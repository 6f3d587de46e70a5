/*
 * Answers ActionScript with whether the permissions activity counts as open.
 */
package com.lordeNia.permissions;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PermissionsIsOpen implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		//check for finish
		Intent intent = ((PermissionsExtensionContext)context).getActivity().getIntent();
		// An otherActivityFinish extra on the host activity's intent makes the answer true,
		// whatever the activity reference holds.
		String otherActivityFinish = intent.getStringExtra("otherActivityFinish");
		if (otherActivityFinish != null) {
			try { return FREObject.newObject(true); } catch (Exception e) { }
		}
		
		// Otherwise open means GetPermissions.permissionsActivity is non-null.
		Boolean isOpen = GetPermissions.permissionsActivity != null;
		
		FREObject result=null;
		// If wrapping the boolean fails, null is returned.
		try { result = FREObject.newObject(isOpen); } catch (Exception e) { }
        
        return result;		
	}

	
	
}
