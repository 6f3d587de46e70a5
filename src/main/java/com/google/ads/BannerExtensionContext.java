/*
 * Extension context for the banner. It keeps the banner view and the layout that holds it between
 * calls, and it gives the runtime four functions by name. Each call to getFunctions builds new
 * function objects.
 */
package com.google.ads;

import android.widget.RelativeLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

public class BannerExtensionContext extends FREContext {

    /** The full-screen layout over the activity's content that holds the banner. */
    public RelativeLayout layout;
    /**
     * The banner made by the latest Banner call. A second Banner call replaces this field and
     * layout with new ones, and the first banner stays in its own layout.
     */
    public AdView _adView;

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("Banner", new Banner());
        functions.put("BannerHide", new BannerHide());
        functions.put("BannerReload", new BannerReload());
        functions.put("BannerResize", new BannerResize());
        return functions;
    }

    @Override
    public void dispose() {
    }
}
