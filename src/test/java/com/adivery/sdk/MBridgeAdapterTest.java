/*
 * Exercises the Mintegral adapter against a local HTTP server that is started for each test and
 * stopped after it. The tests cover background initialization, ad unit lookup, and rewarded,
 * interstitial, banner and native loading. setUp registers placement "place" with a complete-event
 * URL on that server, so a finished rewarded show can be counted there as hits. Loaders get ids()
 * params naming that placement and a unit id, and an empty unit id is each ad type's failure case.
 */
package com.adivery.sdk;

import static org.junit.Assert.*;

import adserver.StubAdServer;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import com.adivery.sdk.auction.NetworkEntry;
import com.adivery.sdk.networks.mbridge.InterstitialListener;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.adivery.sdk.networks.mbridge.MBridgeNativeAd;
import com.mbridge.msdk.out.MBridgeSDKFactory;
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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MBridgeAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> events = new ArrayList<>();
    private StubAdServer server;
    private MBridgeAdapter adapter;

    @Before
    public void setUp() throws Exception {
        server = new StubAdServer();
        adapter = new MBridgeAdapter();
        adapter.setSdkContext(new SdkContext(app, server.url));
        adapter.setNetworkParams(new JSONObject().put("app_id", "mb-app").put("app_key", "mb-key"));
        // The complete URL points at the server's /track endpoint, so a rewarded completion shows
        // up as server.hits("complete").
        JSONObject complete = new JSONObject().put("complete", new JSONArray().put(server.url + "/track?event=complete"));
        adapter.addEntry("place", new AdapterEntry(new NetworkEntry(new JSONObject().put("events", complete)), null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Passing "" as unit drives each loader down its empty-unit path.
     */
    private static JSONObject ids(String unit) throws JSONException {
        return new JSONObject().put("placement_id", "place").put("unit_id", unit);
    }

    @Test
    public void initializeRunsInBackground() throws Exception {
        adapter.initialize();
        // initialize returns before the SDK is configured, so the test polls first for the
        // configuration and then for the success log line.
        Await.until(() -> MBridgeSDKFactory.SDK.configuration != null);
        assertEquals("mb-key", MBridgeSDKFactory.SDK.configuration.get("appKey"));
        Await.until(() -> ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log -> log.msg.equals("Mintegral init SUCCESS")));
        adapter.getNetworkParams().remove("app_key");
        // With app_key removed, initialize throws JSONException at once instead of failing in the
        // background.
        assertThrows(JSONException.class, adapter::initialize);
        // Here the unit id is read from the entry's params, not taken from the placement name.
        assertEquals("u1", adapter.resolveAdUnitId("p", new NetworkEntry(new JSONObject().put("params", new JSONObject().put("unit_id", "u1")))));
        assertNull(adapter.fetchAuction(app, null, "a", "b", null, 1).get());
    }

    @Test
    public void rewardedShowsCompletesAndReportsShowFailure() throws Exception {
        RewardedCallback callback = Recording.rewarded(events);
        adapter.createRewardedLoader().loadAd(app, ids(""), callback, null);
        // An empty unit id makes the rewarded loader return with no callback at all, neither
        // loaded nor failed.
        assertTrue(events.isEmpty());
        adapter.createRewardedLoader().loadAd(app, ids("u1"), callback, null);
        ShowableAd ad = (ShowableAd) events.get(0);
        ad.show(() -> events.add("show callback"));
        // The first show's callback never lands in events; only shown and closed true follow the
        // ad.
        assertEquals(List.of("shown", "closed true"), events.subList(1, 3));
        // The complete hit arrives asynchronously, so the test waits until the server has counted
        // exactly one.
        Await.until(() -> server.hits("complete") == 1);
        ad.show(() -> events.add("second show callback"));
        // On the second show the callback runs first, and then the "no video loaded" failure is
        // reported.
        assertEquals(List.of("second show callback", "no video loaded"), events.subList(3, 5));
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        InterstitialCallback callback = Recording.interstitial(events);
        adapter.createInterstitialLoader().loadAd(app, ids("u2"), callback, null);
        ((ShowableAd) events.get(0)).show(null);
        assertEquals(List.of("shown", "closed"), events.subList(1, 3));
        // A listener built with no ad is driven directly to check the "Mintegral load failed: "
        // prefix on resource failures.
        new InterstitialListener(callback, null).onResourceLoadFail(null, "timeout");
        assertEquals("Mintegral load failed: timeout", events.get(3));
    }

    @Test
    public void bannerSizedInPixelsOrFails() throws Exception {
        AdiveryBannerCallback callback = Recording.banner(events);
        // The second loader argument receives the load outcome as a Boolean, recorded before the
        // banner view, so TRUE sits at index 0.
        adapter.createBannerLoader(new BannerSize(320, 50), loaded -> events.add(loaded)).loadAd(app, ids("u3"), callback, null);
        assertEquals(Boolean.TRUE, events.get(0));
        View banner = ((FrameLayout) events.get(1)).getChildAt(0);
        float density = app.getResources().getDisplayMetrics().density;
        // The size is given in dp and converted by truncating size times density; at density 2.0 a
        // 320x50 banner becomes 640x100 pixels.
        assertEquals((int) (320 * density), banner.getLayoutParams().width);
        assertEquals((int) (50 * density), banner.getLayoutParams().height);
        banner.performClick();
        assertEquals("clicked", events.get(2));
        adapter.createBannerLoader(new BannerSize(320, 50), loaded -> events.add(loaded)).loadAd(app, ids(""), callback, null);
        // On an empty unit id the failure message reaches the callback before the FALSE outcome.
        assertEquals(List.of("MBridge: unit id is empty", Boolean.FALSE), events.subList(3, 5));
    }

    @Test
    public void nativeAdOverFirstCampaign() throws Exception {
        AdiveryNativeCallback callback = Recording.nativeAd(events);
        adapter.createNativeLoader(loaded -> events.add(loaded)).loadAd(app, ids("u4"), callback, null);
        MBridgeNativeAd ad = (MBridgeNativeAd) events.get(0);
        assertEquals(1, ad.list.size());
        // The native ad keeps the campaign list it was given and uses the list's first entry as
        // its source.
        assertSame(ad.list.get(0), ad.source);
        assertEquals(Boolean.TRUE, events.get(1));
        View view = new View(app);
        // The view is registered as both container and clickable view, so a click on it reaches
        // onAdClicked.
        ad.registerViews(view, List.of(view));
        view.performClick();
        assertEquals("clicked", events.get(2));
        adapter.createNativeLoader(loaded -> events.add(loaded)).loadAd(app, ids(""), callback, null);
        assertEquals(List.of("MBridge unit id is empty", Boolean.FALSE), events.subList(3, events.size()));
    }
}
