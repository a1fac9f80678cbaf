/*
 * Robolectric tests that drive AdMobAdapter's banner, interstitial, rewarded and native loaders
 * against the Google Mobile Ads classes, reading their fields such as MobileAds.context,
 * AdView.adUnitId and adSize directly. The callbacks built by Recording and the loaded-ad lambdas
 * all append to one events list, and the assertions read it by position. So the order in which the
 * adapter fires load results, failure messages and show, close and click events is part of what
 * each test checks.
 */
package com.adivery.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import com.adivery.sdk.auction.NetworkEntry;
import com.adivery.sdk.networks.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private AdMobAdapter adapter;

    @Before
    public void setUp() {
        adapter = new AdMobAdapter();
        adapter.setSdkContext(new SdkContext(app, "http://127.0.0.1:1"));
    }

    /**
     * Builds the params object that loaders read ad_unit_id from.
     */
    private static JSONObject unit(String id) throws JSONException {
        return new JSONObject().put("ad_unit_id", id);
    }

    @Test
    public void initializeAdUnitIdAndNoAuction() throws Exception {
        adapter.initialize();
        // initialize hands the Application to MobileAds and logs the resulting status.
        assertSame(app, MobileAds.context);
        assertEquals("Admob initialized: READY", ShadowLog.getLogsForTag("AdMobAdapter.class").get(0).msg);
        // resolveAdUnitId reads params.ad_unit_id from the network entry and throws JSONException
        // when it is missing.
        assertEquals("u1", adapter.resolveAdUnitId("p", new NetworkEntry(new JSONObject().put("params", unit("u1")))));
        assertThrows(JSONException.class, () -> adapter.resolveAdUnitId("p", new NetworkEntry(new JSONObject().put("params", new JSONObject()))));
        // fetchAuction completes with null for this network, whatever arguments it gets.
        assertNull(adapter.fetchAuction(app, null, "a", "b", null, 1).get());
    }

    @Test
    public void bannerLoadsClicksOrFails() throws Exception {
        AdiveryBannerCallback callback = Recording.banner(events);
        adapter.createBannerLoader(new BannerSize(320, 50), loaded -> events.add(loaded)).loadAd(app, unit("u1"), callback, null);
        AdView view = (AdView) events.get(1);
        // A successful load puts TRUE at index 0 and the AdView at index 1, built with the unit id
        // and the requested 320 width.
        assertEquals(List.of(Boolean.TRUE, "u1", 320), List.of(events.get(0), view.adUnitId, view.adSize.width));
        // A click on the view reaches the callback as "clicked".
        view.performClick();
        assertEquals("clicked", events.get(2));
        adapter.createBannerLoader(new BannerSize(320, 50), loaded -> events.add(loaded)).loadAd(app, unit(""), callback, null);
        adapter.createBannerLoader(new BannerSize(320, 50), loaded -> events.add(loaded)).loadAd(app, new JSONObject(), callback, null);
        // An empty id yields the "empty" message and then FALSE, while a missing key yields only
        // the "invalid" message.
        assertEquals(List.of("AdMob: ad unit id is empty", Boolean.FALSE, "AdMob: ad_unit_id is invalid."), events.subList(3, 6));
    }

    @Test
    public void interstitialNeedsActivity() throws Exception {
        InterstitialCallback callback = Recording.interstitial(events);
        adapter.createInterstitialLoader().loadAd(app, unit("u2"), callback, null);
        // With the Application as context the load fails at once.
        assertEquals("Provided context must be instance of Activity", events.get(0));
        // The next load passes only after an Activity exists and is set up, even though the
        // context argument is still the Application.
        Robolectric.buildActivity(Activity.class).setup();
        adapter.createInterstitialLoader().loadAd(app, unit("u2"), callback, null);
        ((ShowableAd) events.get(1)).show(null);
        // Showing reports shown and then closed.
        assertEquals(List.of("shown", "closed"), events.subList(2, 4));
    }

    @Test
    public void rewardedNeedsActivityThenRewards() throws Exception {
        RewardedCallback callback = Recording.rewarded(events);
        adapter.createRewardedLoader().loadAd(app, unit("u3"), callback, null);
        // Rewarded ads check the context argument itself, so the Application is refused.
        assertEquals("AdMob: Rewarded ads require passing an Activity as Context parameter.", events.get(0));
        // The Activity is passed directly, so building it without setup is enough.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        adapter.createRewardedLoader().loadAd(activity, unit("u3"), callback, null);
        ((ShowableAd) events.get(1)).show(null);
        // A shown rewarded ad closes with rewarded set to true.
        assertEquals(List.of("shown", "closed true"), events.subList(2, 4));
    }

    @Test
    public void nativeAdOverAdMobs() throws Exception {
        AdiveryNativeCallback callback = Recording.nativeAd(events);
        adapter.createNativeLoader(loaded -> events.add(loaded)).loadAd(app, unit("u4"), callback, null);
        assertEquals("AdMob: Native ads require passing activity as Context parameter", events.get(0));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        adapter.createNativeLoader(loaded -> events.add(loaded)).loadAd(activity, unit("u4"), callback, null);
        NativeAdBase ad = (NativeAdBase) events.get(1);
        // The callback receives the NativeAdBase first, and the loaded lambda then receives TRUE.
        assertEquals(Boolean.TRUE, events.get(2));
        ((NativeAd) ad.source).performClick();
        // A click on the wrapped NativeAd reaches the callback.
        assertEquals("clicked", events.get(3));
    }
}
