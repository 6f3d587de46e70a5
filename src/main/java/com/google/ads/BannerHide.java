/*
 * Hides or shows the banner from a string flag in args[0]. "true" pauses and hides it; any other
 * value resumes it, reloads it with Banner's shared request and shows it.
 */
package com.google.ads;

import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BannerHide implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		BannerExtensionContext divExtContext = (BannerExtensionContext) ctx;
		try {
			// The check ignores case, so "TRUE" also hides.
			boolean hide = Boolean.parseBoolean(args[0].getAsString());

			if (hide) {
				divExtContext._adView.pause();
                // If Banner never ran, the null view throws and the exception is swallowed.
                divExtContext._adView.setVisibility(View.GONE);
            } else {
				divExtContext._adView.resume();
				// Each show loads a fresh ad.
				divExtContext._adView.loadAd(Banner.adRequest);
                divExtContext._adView.setVisibility(View.VISIBLE);
            }
	    }catch(Exception e){

		}
	    return null;	
	}
}
