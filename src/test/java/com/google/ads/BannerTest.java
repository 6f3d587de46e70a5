/*
 * Tests the banner extension through AirHost. Banner puts an AdView in a full-height
 * RelativeLayout over the activity's content. BannerResize moves the banner, BannerHide hides it
 * or shows it with a new request, and BannerReload sets or clears the non-personalised extra. A y
 * that is no number adds nothing.
 */
package com.google.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import air.PHPEditor.AirHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
	private static final String EXTENSION = "com.google.ads.BannerExtension";
	private static final String UNIT = "ca-app-pub-0000000000000000/0000000000";
	private final AirHost host = new AirHost();

	/**
	 * The host loads the extension on its first call, so the context can be looked up right
	 * afterwards.
	 */
	private AdView showBanner() throws Exception {
		host.call(EXTENSION, "Banner", UNIT, "40");
		return ((BannerExtensionContext) host.contexts.get(EXTENSION))._adView;
	}

	private int topMargin(View view) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin;
	}

	@Test
	public void showsTheBannerAtYAndMovesIt() throws Exception {
		AdView ad = showBanner();
		RelativeLayout layout = ((BannerExtensionContext) host.contexts.get(EXTENSION)).layout;
		assertSame(layout, ad.getParent());
		assertSame(host.activity.findViewById(android.R.id.content), layout.getParent());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);
		assertEquals(UNIT, ad.getAdUnitId());
		assertSame(AdSize.BANNER, ad.getAdSize());
		// The y string becomes the top margin as it stands, so "40" gives 40. The banner is also
		// centred horizontally.
		assertEquals(40, topMargin(ad));
		assertEquals(RelativeLayout.TRUE,
				((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRule(RelativeLayout.CENTER_HORIZONTAL));
		host.call(EXTENSION, "BannerResize", "80");
		assertEquals(80, topMargin(ad));
	}

	@Test
	public void hidesAndShowsItWithANewAd() throws Exception {
		AdView ad = showBanner();
		host.call(EXTENSION, "BannerHide", "true");
		assertEquals(View.GONE, ad.getVisibility());
		host.call(EXTENSION, "BannerHide", "false");
		assertEquals(View.VISIBLE, ad.getVisibility());
		// Showing the banner again loads Banner's static adRequest into the same AdView. The
		// layout still holds only that one child.
		assertSame(Banner.adRequest, ad.getLastRequest());
		assertEquals(1, ((ViewGroup) ad.getParent()).getChildCount());
	}

	@Test
	public void twoBannersBeforeTheFirstAdEachGetTheirOwnLayout() throws Exception {
		// The test builds the context directly, so both Banner calls run before any queued load is
		// handled. settle then runs the main looper once for both.
		BannerExtensionContext context = new BannerExtensionContext();
		FREFunction banner = context.getFunctions().get("Banner");
		banner.call(context, new FREObject[] {FREObject.newObject(UNIT), FREObject.newObject("40")});
		AdView first = context._adView;
		RelativeLayout firstLayout = context.layout;
		banner.call(context, new FREObject[] {FREObject.newObject(UNIT), FREObject.newObject("80")});
		host.settle();
		assertSame(firstLayout, first.getParent());
		assertEquals(40, topMargin(first));
		assertSame(context.layout, context._adView.getParent());
		assertEquals(80, topMargin(context._adView));
	}

	@Test
	public void reloadsPersonalisedOrNot() throws Exception {
		AdView ad = showBanner();
		host.call(EXTENSION, "BannerReload", true);
		// BannerReload true marks the AdMob extras with npa "1" for non-personalised ads. False
		// leaves npa absent.
		assertEquals("1", ad.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
		host.call(EXTENSION, "BannerReload", false);
		assertNull(ad.getLastRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
	}

	@Test
	public void aYThatIsNoNumberAddsNothing() throws Exception {
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		int children = content.getChildCount();
		// Banner returns null when y can't be parsed, and the content view's child count stays the
		// same.
		assertNull(host.call(EXTENSION, "Banner", UNIT, "top"));
		assertEquals(children, content.getChildCount());
	}
}
