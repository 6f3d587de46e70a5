/*
 * An activity that, when created, requests the permissions left in its static field. It then turns
 * the system's answer into the JSON event sent through the context that GetPermissions stored, and
 * closes itself.
 */
package com.lordeNia.permissions;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

@TargetApi(Build.VERSION_CODES.M)
public final class RequestPermissionsActivity extends Activity{
    public static String[] permissions;
    public static boolean useSingleInstance = false;

    @Override protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GetPermissions.permissionsActivity = this;

        // The process uid is passed as the request code, and onRequestPermissionsResult does not
        // check it.
        requestPermissions(permissions, android.os.Process.myUid());
    }

    @Override public final void onRequestPermissionsResult(final int requestCode,final String[] permissions, final int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        
        String results = "";
        for (int i = 0; i < permissions.length; i++) {
        	// Any value other than PERMISSION_GRANTED is reported as false.
        	String grantResult = grantResults[i] == PackageManager.PERMISSION_GRANTED ? "true":"false";
        	
			results += "{\"permission\":\"" + permissions[i]+ "\",\"grantResult\":"+grantResult+"}";
			
			if(i < permissions.length - 1)
			{
				results += ",";
			}
		}
        
        GetPermissions.divExtContext.dispatchStatusEventAsync("onRequestPermissionsResult", "["+results+"]");
        // Finishing with a zero transition returns to the caller with no animation, and clearing
        // permissionsActivity marks that no request screen is open.
        finish();
        GetPermissions.permissionsActivity = null;
        overridePendingTransition(0, 0);
    }
}
