/*
 * Tests the Start.io adapter, with StartAppSDK's static appId and returnAds reset before each
 * test. It covers initialization, which needs app_id in the network params; the prefixed ad unit
 * key; the missing auction; and full-page and rewarded ads, which load only after init. Callback
 * output goes through Recording into a shared events list.
 */
package com.adivery.sdk;

import static org.junit.Assert.*;

import android.app.Application;
import com.adivery.sdk.auction.NetworkEntry;
import com.adivery.sdk.networks.startio.StartIOAdapter;
import com.startapp.sdk.adsbase.StartAppSDK;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartIOAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private StartIOAdapter adapter;

    @Before
    public void setUp() throws Exception {
        StartAppSDK.appId = null;
        // returnAds starts true, so the false asserted after init can only come from initialize.
        StartAppSDK.returnAds = true;
        adapter = new StartIOAdapter();
        adapter.setSdkContext(new SdkContext(app, "http://127.0.0.1:1"));
        adapter.setNetworkParams(new JSONObject().put("app_id", "sa-app"));
    }

    @Test
    public void initializeNeedsAppId() throws Exception {
        adapter.getNetworkParams().remove("app_id");
        // Without app_id, initialize only logs a failure, whose text is matched exactly, and
        // leaves StartAppSDK untouched.
        adapter.initialize();
        assertNull(StartAppSDK.appId);
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log -> log.msg.equals("StartIO init failed: not app_id found")));
        adapter.getNetworkParams().put("app_id", "sa-app");
        adapter.initialize();
        assertEquals("sa-app", StartAppSDK.appId);
        assertFalse(StartAppSDK.returnAds);
    }

    @Test
    public void cacheKeyAndNoAuction() throws Exception {
        // The entry is empty, so the key is built from the placement alone: "home" becomes
        // "startIO:home".
        assertEquals("startIO:home", adapter.resolveAdUnitId("home", new NetworkEntry(new JSONObject())));
        // The auction future holds null, so this network takes no part in auctions.
        assertNull(adapter.fetchAuction(app, adapter.getSdkContext(), "t", "home", null, 1).get());
    }

    @Test
    public void fullPageLoadsShowsOrFails() {
        InterstitialCallback callback = Recording.interstitial(events);
        adapter.createInterstitialLoader().loadAd(app, new JSONObject(), callback, null);
        assertEquals("StartIO failed to load ad: StartApp SDK not initialized", events.get(0));
        adapter.initialize();
        adapter.createInterstitialLoader().loadAd(app, new JSONObject(), callback, null);
        ShowableAd ad = (ShowableAd) events.get(1);
        assertTrue(ad.isReady());
        assertEquals("StartIO", ad.getNetworkName());
        ad.show(null);
        // The first show consumes the ad, so the second is reported through onAdShowFailed instead
        // of showing again.
        ad.show(null);
        assertEquals(List.of("shown", "Startio show ad faild: Ad not ready"), events.subList(2, 4));
    }

    @Test
    public void rewardedVideoCompletionRewards() {
        adapter.initialize();
        adapter.createRewardedLoader().loadAd(app, new JSONObject(), Recording.rewarded(events), null);
        ShowableAd ad = (ShowableAd) events.get(0);
        ad.show(null);
        // A rewarded video shown to the end yields shown, then a close with the reward flag set.
        assertEquals(List.of("shown", "closed true"), events.subList(1, 3));
    }
}
