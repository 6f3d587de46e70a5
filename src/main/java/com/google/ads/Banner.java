/*
 * Creates a banner ad when called from AIR: args[0] is the ad unit id and args[1] the top offset
 * in pixels, as a string. It adds a full-screen RelativeLayout to the activity, stores that layout
 * and a new AdView on the extension context, and starts loading an ad. BannerHide and BannerResize
 * read those two context fields, so Banner must run first.
 */
package com.google.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class Banner implements FREFunction{

    private BannerExtensionContext divExtContext;
    /**
     * Static so that BannerHide can reload with the same request; each Banner call replaces it.
     */
    public static com.google.android.gms.ads.AdRequest adRequest = null;
    private RelativeLayout.LayoutParams _params;

    @Override
    public FREObject call(FREContext context, FREObject[] args) {

        divExtContext = (BannerExtensionContext) context;

        try{

        final Activity _act = divExtContext.getActivity();
        divExtContext.layout = new RelativeLayout(_act);
        // The context's layout is already replaced here, but a non-numeric offset throws into the
        // empty catch before anything is added to the activity.
        int _adsY = Integer.parseInt(args[1].getAsString());

        _act.addContentView(divExtContext.layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        divExtContext._adView = new AdView(_act);
        divExtContext._adView.setAdUnitId(args[0].getAsString());
        divExtContext._adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

        adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        _params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // The offset becomes the top margin, e.g. "50" places the banner 50 pixels below the top
        // of the layout.
        _params.setMargins(0, _adsY, 0,0);
        _params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        divExtContext._adView.loadAd(adRequest);
        
        // the banner is attached to this call's layout when its first ad arrives; later ads reuse it
        final AdView _view = divExtContext._adView;
        final RelativeLayout _layout = divExtContext.layout;
        final RelativeLayout.LayoutParams _viewParams = _params;
        divExtContext._adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (_view.getParent() == null)
                    _layout.addView(_view, _viewParams);
            }
        });

        }catch(Exception e){

        }

        // Returns null on success and on failure alike, so the caller gets no error.
        return null;
    }

}
