/*
 * The AIR runtime's entry point; each createContext call returns a new BannerExtensionContext.
 */
package com.google.ads;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class BannerExtension implements FREExtension{

    public FREContext createContext(String arg0) {
	    Log.e("AIR_Deviceinfo", "Inside Create Context");
        return new BannerExtensionContext();
    }

    public void dispose() {
    }

    public void initialize() {
    }
}
