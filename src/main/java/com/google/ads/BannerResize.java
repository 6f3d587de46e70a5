/*
 * Moves the banner to a new top offset given as a string in args[0] by replacing its layout params
 * in the layout Banner created; errors are swallowed.
 */
package com.google.ads;

import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class BannerResize implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		BannerExtensionContext divExtContext = (BannerExtensionContext) ctx;
		try	{
			int _adsY = Integer.parseInt(args[0].getAsString());

			RelativeLayout.LayoutParams _params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
			// The new params carry only the top margin; the CENTER_HORIZONTAL rule that Banner set
			// is not carried over.
			_params.setMargins(0, _adsY, 0,0);

			divExtContext.layout.updateViewLayout(divExtContext._adView, _params);

		}catch(Exception e){

	}
		return null;
	}
}
