/*
 * Asks for a comma-separated list of Android permissions and reports the outcome as an
 * onRequestPermissionsResult status event that carries a JSON array of permission and grantResult
 * pairs. On API 23 and later it passes the list to RequestPermissionsActivity through a static
 * field and starts that activity. On older versions it reports every permission as granted at
 * once.
 */
package com.lordeNia.permissions;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class GetPermissions implements FREFunction{
	
	public static PermissionsExtensionContext divExtContext;
	/** The open RequestPermissionsActivity, or null when none is open. */
	public static RequestPermissionsActivity permissionsActivity;
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String[] permissions = null;
		divExtContext = (PermissionsExtensionContext) context;
		
		try {
			// "A,B" becomes two entries; spaces around the commas are not trimmed.
			permissions = args[0].getAsString().split(",");
		} catch (FRETypeMismatchException | FREInvalidObjectException
				| FREWrongThreadException e) {
		}
				
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// This must be set before the activity starts, because the activity's onCreate reads
			// it.
			RequestPermissionsActivity.permissions = permissions;
			try{
				final Context appContext = divExtContext.getActivity().getApplicationContext();
	            final Intent myIntent = new Intent(appContext, RequestPermissionsActivity.class);
	            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            appContext.startActivity(myIntent);
			}catch(Exception e){ }
		}else //not supported
		{
			String results = "";
			for (int i = 0; i < permissions.length; i++) {
				results += "{\"permission\":\"" + permissions[i]+ "\",\"grantResult\":true}";
				
				if(i < permissions.length - 1)
				{
					results += ",";
				}
			}
			
			divExtContext.dispatchStatusEventAsync("onRequestPermissionsResult", "["+results+"]");
		}
		return null;
	}

}
