/*
 * Rebuilds the shared AdMob banner request from an ActionScript boolean and reloads the context's
 * ad view with it, keeping the request in Banner.adRequest.
 */
package com.google.ads;

import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.mediation.admob.AdMobAdapter;

public class BannerReload implements FREFunction {

	private BannerExtensionContext divExtContext;
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		this.divExtContext = (BannerExtensionContext)context;
		
		try {
			this.divExtContext.getActivity();
			// A true first argument adds the npa=1 extra, asking AdMob for non-personalized ads;
			// false sends an empty extras bundle.
			Boolean nonPersonalized = args[0].getAsBool();
			
			Bundle extras = new Bundle();
			if(nonPersonalized) {
				extras.putString("npa", "1");
			}
			
			Banner.adRequest = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
			
			this.divExtContext._adView.loadAd(Banner.adRequest);
		}
		catch(Exception e) { }
		// A missing argument or failed load skips silently, and null is returned either way.
		return null;
	}

}
