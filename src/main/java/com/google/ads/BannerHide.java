package com.google.ads;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BannerHide implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		BannerExtensionContext divExtContext = (BannerExtensionContext) ctx;
		try {
			// Only "true", in any case, hides the banner; any other text shows it.
			boolean hide = Boolean.parseBoolean(args[0].getAsString());

			if (hide) {
				divExtContext._adView.pause();
                // 8 is View.GONE and 0 is View.VISIBLE. If Banner never ran, the null view throws
                // and the exception is swallowed.
                divExtContext._adView.setVisibility(8);
            } else {
				divExtContext._adView.resume();
				divExtContext._adView.loadAd(Banner.adRequest);
                divExtContext._adView.setVisibility(0);
            }
	    }catch(Exception e){

		}
	    return null;	
	}
}
