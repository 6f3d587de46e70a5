/*
 * Returns a new ThreadTFExtensionContext for each context request after logging a message at error
 * level; setup and teardown do nothing.
 */
package com.melviZa.threadTF;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class ThreadTFExtension implements FREExtension {

	public void dispose() {
		
	}

	public void initialize() {

	}

	public FREContext createContext(String arg0) {
		Log.e("AIR_Deviceinfo", "Inside Create Context");
		return new ThreadTFExtensionContext();
	}

}
