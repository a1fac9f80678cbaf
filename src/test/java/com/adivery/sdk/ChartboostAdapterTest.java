/*
 * Robolectric tests of ChartboostAdapter against the Chartboost classes, whose static fields
 * (consent, appId, signature, delegate, cached) record what the adapter configured. Those fields
 * are static and outlive a test, so setUp resets consent and the cache each time. It also
 * registers a "video" entry whose impression and complete tracking URLs point at a StubAdServer
 * and whose display handler records "handler" when a load fails. Loader results and events go into
 * one shared list in the order they fire.
 */
package com.adivery.sdk;

import static org.junit.Assert.*;

import adserver.StubAdServer;
import android.app.Application;
import com.adivery.sdk.auction.NetworkEntry;
import com.adivery.sdk.networks.charboost.ChartboostAdapter;
import com.adivery.sdk.networks.charboost.ChartboostRewardedAd;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartboostAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private StubAdServer server;
    private ChartboostAdapter adapter;

    private final RewardedCallback callback = Recording.rewarded(events);

    @Before
    public void setUp() throws Exception {
        server = new StubAdServer();
        Chartboost.consent = null;
        Chartboost.cached.clear();
        adapter = new ChartboostAdapter();
        adapter.setSdkContext(new SdkContext(app, server.url));
        adapter.setNetworkParams(new JSONObject().put("app_id", "cb-app").put("signature_id", "cb-sig"));
        // This local JSON hides the events field, so the handler below names the outer list
        // explicitly.
        JSONObject events = new JSONObject().put("impression", new JSONArray().put(server.url + "/track?event=impression"))
                .put("complete", new JSONArray().put(server.url + "/track?event=complete"));
        adapter.addEntry("video", new AdapterEntry(new NetworkEntry(new JSONObject().put("events", events)), new AdDisplayHandler() {
            public void onLoadFailed() {
                ChartboostAdapterTest.this.events.add("handler");
            }
        }));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initializeStartsWithSettingsAndConsent() throws Exception {
        adapter.initialize();
        // Without user consent, initialize leaves consent unset, passes app_id and signature_id,
        // turns on video prefetch and auto-caching and sets logging to ALL.
        assertNull(Chartboost.consent);
        assertEquals("cb-app", Chartboost.appId);
        assertEquals("cb-sig", Chartboost.signature);
        assertTrue(Chartboost.prefetchVideoContent && Chartboost.autoCacheAds);
        assertEquals(CBLogging.Level.ALL, Chartboost.loggingLevel);
        adapter.setUserConsent(true);
        adapter.initialize();
        // After setUserConsent(true), a second initialize sets YES_BEHAVIORAL.
        assertEquals(Chartboost.CBPIDataUseConsent.YES_BEHAVIORAL, Chartboost.consent);
        adapter.getNetworkParams().remove("signature_id");
        // A missing signature_id makes initialize throw JSONException.
        assertThrows(JSONException.class, adapter::initialize);
    }

    @Test
    public void adUnitIdAndNoAuction() throws Exception {
        assertEquals("video", adapter.resolveAdUnitId("p", new NetworkEntry(new JSONObject().put("params", new JSONObject().put("ad_unit_id", "video")))));
        // fetchAuction completes with null for this network.
        assertNull(adapter.fetchAuction(app, null, "a", "b", null, 1).get());
    }

    @Test
    public void rewardedLoadsShowsAndRewards() throws Exception {
        BaseRewardedLoader loader = (BaseRewardedLoader) adapter.createRewardedLoader();
        loader.loadAd(app, new JSONObject().put("ad_unit_id", "video"), callback, null);
        ShowableAd ad = (ShowableAd) events.get(0);
        // The load installs the delegate and reports a ready ad as the first event.
        assertTrue(ad.isReady());
        Chartboost.delegate.didCacheRewardedVideo("other");
        // A cache notice for another location is ignored, so events still holds only the ad.
        assertEquals(1, events.size());
        ad.show(null);
        assertEquals(List.of("shown", "closed true"), events.subList(1, 3));
        // Showing reports shown and then a rewarded close, and the loader itself records the
        // reward.
        assertTrue(loader.isRewarded());
        // The impression and complete tracking URLs are each hit once, asynchronously.
        Await.until(() -> server.hits("impression") == 1 && server.hits("complete") == 1);
        Chartboost.click("video");
        // A later click for the same location reaches the callback.
        assertEquals(List.of("clicked"), events.subList(3, events.size()));
    }

    @Test
    public void rewardedFailures() throws Exception {
        Chartboost.delegate = null;
        adapter.createRewardedLoader().loadAd(app, new JSONObject(), callback, null);
        assertEquals(List.of("Chartboost: ad_unit_id is invalid."), events);
        // A missing ad_unit_id fails before any delegate is installed, so the cleared delegate
        // stays null.
        assertNull(Chartboost.delegate);
        adapter.createRewardedLoader().loadAd(app, new JSONObject().put("ad_unit_id", "video"), callback, null);
        Chartboost.delegate.didFailToLoadRewardedVideo("video", CBError.CBImpressionError.NO_AD_FOUND);
        // A load failure reports the error name to the callback and then runs the entry's display
        // handler.
        assertEquals(List.of("NO_AD_FOUND", "handler"), events.subList(2, 4));
        // Nothing is cached for "empty", so show calls the failure callback it was given.
        new ChartboostRewardedAd("empty").show(() -> events.add("show failed"));
        assertEquals("show failed", events.get(4));
    }
}
