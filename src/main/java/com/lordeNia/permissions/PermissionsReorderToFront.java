package com.lordeNia.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class PermissionsReorderToFront implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		PermissionsExtensionContext permissionsExtContext = (PermissionsExtensionContext)context;
		Activity activity = permissionsExtContext.getActivity(); 
		
		// Only with a live permissions activity in single-instance mode; otherwise nothing is
		// started.
		if (GetPermissions.permissionsActivity != null && RequestPermissionsActivity.useSingleInstance == true) {
			//need to start the RequestPermissionsActivity and put it to front
			Context applicationContext = activity.getApplicationContext();
			Intent intent = new Intent(applicationContext, RequestPermissionsActivity.class);
			// Reorder-to-front brings the existing instance forward instead of creating another;
			// the application context is used for launching, which requires NEW_TASK.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			applicationContext.startActivity(intent);
			
		}
		
		return null;
	}
	
	
}
