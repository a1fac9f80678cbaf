/*
 * End-to-end Robolectric tests of the Adivery network adapter against a StubAdServer on a local
 * URL. setUp builds an SdkContext on that server, creates the adapter through its no-argument
 * constructor and gives it network params with a VAST URL, one impression cap and a policy
 * covering two placements. Loads finish asynchronously, so tests wait with Await.until while the
 * main looper drains. They then read the ad_requests table through row() to check the logged
 * status, elapsed time and shown flag. tearDown stops the server and clears the static
 * AuctionClient.lastLocation, so a location stored by one test cannot reach a later auction
 * request.
 */
package com.adivery.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adserver.StubAdServer;
import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import com.adivery.data.location.LocationJobService;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.networks.adivery.AdActivity;
import com.adivery.sdk.networks.adivery.AdData;
import com.adivery.sdk.networks.adivery.AdMediaView;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;
import com.adivery.sdk.networks.adivery.NativeAdImpl;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import kotlin.UninitializedPropertyAccessException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdiveryAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubAdServer server;
    private SdkContext sdk;
    private AdiveryAdapter adapter;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new StubAdServer();
        sdk = new SdkContext(app, server.url);
        adapter = (AdiveryAdapter) Class.forName("com.adivery.sdk.networks.adivery.AdiveryAdapter").getDeclaredConstructor().newInstance();
        adapter.setSdkContext(sdk);
        // The cap has count 3; placement "home" is active with a backoff of 30 s, and "off" is
        // inactive with no backoff.
        adapter.setNetworkParams(new JSONObject().put("vast_url", server.url + "/vast")
                .put("impression_caps", new JSONArray().put(new JSONObject().put("count", 3)))
                .put("policy", new JSONObject().put("placements", new JSONArray()
                        .put(new JSONObject().put("placement_id", "home").put("backoff", 30).put("active", true))
                        .put(new JSONObject().put("placement_id", "off").put("backoff", 0).put("active", false)))));
    }

    @After
    public void tearDown() {
        server.stop();
        AuctionClient.lastLocation = null;
    }

    /**
     * Reads status, elapsed, shown and shown_time of one logged request as strings; it fails if no
     * row has that id.
     */
    private String[] row(Long id) {
        try (Cursor cursor = sdk.getAdLog().getReadableDatabase().rawQuery(
                "SELECT status, elapsed, shown, shown_time FROM ad_requests WHERE id = ?", new String[]{String.valueOf(id)})) {
            assertTrue(cursor.moveToFirst());
            return new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)};
        }
    }

    /**
     * Inserts a request row for placement "home" in the current session and returns its id, so a
     * load can be tied to the row and its shown column checked afterwards.
     */
    private Long recordId() {
        return sdk.getAdLog().insert("0", SessionIds.current(), "home", "app", null, null, null, null);
    }

    private static JSONObject params(String placement) throws JSONException {
        return new JSONObject().put("placement_id", placement);
    }

    @Test
    public void initializeAppliesCapsVastUrlAndPolicy() throws Exception {
        adapter.initialize();
        // initialize copies the caps into the impression-cap manager, stores vast_url and
        // registers both policy placements.
        assertEquals(3, sdk.getImpressionCapManager().impressionCaps.getJSONObject(0).getInt("count"));
        assertEquals(server.url + "/vast", adapter.getVastUrl());
        assertEquals(2, adapter.placements.size());
    }

    @Test
    public void initializeWithoutVastUrlFailsAfterCaps() throws Exception {
        // Without vast_url, initialize throws after the caps are applied: the cap is present, no
        // placements are registered, and the VAST URL field is still uninitialized.
        adapter.getNetworkParams().remove("vast_url");
        assertThrows(JSONException.class, adapter::initialize);
        assertEquals(1, sdk.getImpressionCapManager().impressionCaps.length());
        assertTrue(adapter.placements.isEmpty());
        assertThrows(UninitializedPropertyAccessException.class, adapter::getVastUrl);
    }

    @Test
    public void placementPolicyAndBackoff() throws Exception {
        adapter.initialize();
        // A placement missing from the policy counts as active and requestable.
        assertTrue(adapter.canRequestPlacement("unlisted"));
        assertTrue(adapter.isPlacementActive("unlisted"));
        assertFalse(adapter.isPlacementActive("off"));
        // An inactive placement can never be requested.
        assertFalse(adapter.canRequestPlacement("off"));
        assertTrue(adapter.canRequestPlacement("home"));
        // Starting the backoff blocks "home" for its 30 s; the block is lifted on the main looper,
        // so advancing the looper 31 s reopens the placement.
        adapter.startPlacementBackoff("home");
        assertFalse(adapter.canRequestPlacement("home"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(adapter.canRequestPlacement("home"));
    }

    @Test
    public void auctionLogsRowAndAppliesPolicy() throws Exception {
        // A fresh auction returns ADIVERY as its first network and registers banner-1 as a
        // placement; the request row gets status 200 and an elapsed time, and the app id is sent
        // in the request body.
        AuctionResponse response = (AuctionResponse) adapter.fetchAuction(app, sdk, "banner-1", "app-1", null, 5000).get();
        assertEquals("ADIVERY", response.getNetworks()[0].getNetworkName());
        assertEquals("banner-1", adapter.placements.get(0).getPlacementId());
        assertEquals("200", row(response.getRecordId())[0]);
        assertNotNull(row(response.getRecordId())[1]);
        assertEquals("app-1", server.lastAuctionRequest.getString("app_id"));
        AuctionResponse preloaded = new AuctionResponse(new JSONObject(), 200);
        server.lastAuctionRequest = null;
        // A preloaded response comes back as it is, and lastAuctionRequest staying null shows that
        // no request reached the server.
        assertSame(preloaded, adapter.fetchAuction(app, sdk, "banner-1", "app-1", preloaded, 5000).get());
        assertNull(server.lastAuctionRequest);
        AuctionResponse noPolicy = new AuctionResponse(new JSONObject().put("networks", new JSONArray()
                .put(new JSONObject().put("name", "ADIVERY").put("params", new JSONObject()))), 200);
        // Calling the auction continuation directly with an ADIVERY entry whose params have no
        // policy returns the response and leaves the earlier placement list unchanged.
        assertSame(noPolicy, AdiveryAdapter.fetchAuction$lambda$1(adapter, null, sdk, 0, noPolicy));
        assertEquals("banner-1", adapter.placements.get(0).getPlacementId());
    }

    @Test
    public void auctionServerErrorFailsAndLogsStatus() throws Exception {
        // With a null app id the auction ends in a 400: the future fails with an AuctionException
        // carrying that code, and the last logged row records "400".
        ExecutionException error = assertThrows(ExecutionException.class,
                () -> adapter.fetchAuction(app, sdk, "banner-1", null, null, 5000).get());
        assertEquals(400, ((AuctionException) error.getCause()).getStatusCode());
        try (Cursor cursor = sdk.getAdLog().getReadableDatabase().rawQuery("SELECT status FROM ad_requests", null)) {
            assertTrue(cursor.moveToLast());
            assertEquals("400", cursor.getString(0));
        }
    }

    @Test
    public void bannerHoldsSizedMediaView() throws Exception {
        Long id = recordId();
        // Width -1 and height -2 make the loader size the banner from the display rather than
        // taking fixed values.
        adapter.createBannerLoader(new BannerSize(-1, -2), loaded -> null).loadAd(app, params("home"), new AdiveryBannerCallback() {
            @Override
            public void onAdLoaded(View view) {
                events.add(view);
            }
        }, id);
        Await.until(() -> !events.isEmpty());
        View media = ((FrameLayout) events.get(0)).getChildAt(0);
        assertTrue(media instanceof AdMediaView);
        float density = app.getResources().getDisplayMetrics().density;
        // The height is 90 dp on screens taller than 720 dp, else 50 dp, converted as floor(dp ×
        // density); for example, density 2.0 and 1600 px gives 800 dp, so 90 dp, which is 180 px.
        int heightDp = (int) (app.getResources().getDisplayMetrics().heightPixels / density) > 720 ? 90 : 50;
        // The media view spans the full screen width in pixels.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, media.getLayoutParams().width);
        assertEquals((int) Math.floor(heightDp * density), media.getLayoutParams().height);
        // Loading the banner marks the logged row as shown.
        assertEquals("1", row(id)[2]);
    }

    @Test
    public void bannerLoadFailureReachesCallback() throws Exception {
        // Without a placement_id the request ends in a server 400, which reaches onAdLoadFailed
        // with the status in its message.
        adapter.createBannerLoader(new BannerSize(320, 50), loaded -> null).loadAd(app, new JSONObject(), new AdiveryBannerCallback() {
            @Override
            public void onAdLoadFailed(String reason) {
                events.add(reason);
            }
        }, null);
        Await.until(() -> !events.isEmpty());
        assertEquals("Ad server answered 400", events.get(0));
    }

    @Test
    public void interstitialShowsAndClickReachesController() throws Exception {
        // The interstitial is shown in this Activity, so it is fully set up first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Long id = recordId();
        adapter.createInterstitialLoader().loadAd(activity, params("inter"), new InterstitialCallback() {
            @Override
            public void onAdLoaded(ActivityShowableAd ad) {
                events.add(ad);
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }
        }, id);
        Await.until(() -> !events.isEmpty());
        ((ActivityShowableAd) events.get(0)).show(activity);
        assertEquals("shown", events.get(1));
        // Showing fires onAdShown and marks the logged row as shown.
        assertEquals("1", row(id)[2]);
        // The loaded ad is also an InterstitialActivityCallback, whose controller holds the dialog
        // and the ad view.
        InterstitialController controller = ((com.adivery.sdk.networks.adivery.InterstitialActivityCallback) events.get(0)).controller;
        assertTrue(controller.dialog.isShowing());
        ((AdMediaView) ((FrameLayout) controller.view).getChildAt(0)).callToAction.performClick();
        // A tap on the call-to-action closes the dialog and sends one click hit to the server.
        assertFalse(controller.dialog.isShowing());
        Await.until(() -> server.hits("click") == 1);
    }

    @Test
    public void rewardedAdsAreShownInAdActivityAndRewardedAfterTheDisplayTime() throws Exception {
        // Both rewarded loaders are checked in turn: the plain one stays on screen for
        // AdActivity.DISPLAY_TIME_MILLIS and must reward, while the video one is closed at once
        // and must not.
        AdLoader[] loaders = {adapter.createRewardedLoader(), adapter.createRewardedVideoLoader()};
        long[] onScreen = {AdActivity.DISPLAY_TIME_MILLIS, 0};
        for (int i = 0; i < 2; i++) {
            // The list is shared across rounds, so it is cleared, and the loaded ad is removed
            // before the whole list is compared.
            events.clear();
            Long id = recordId();
            loaders[i].loadAd(app, params("reward"), new RewardedVideoCallback() {
                @Override
                public void onAdLoaded(ShowableAd ad) {
                    events.add(ad);
                }

                @Override
                public void onAdShown() {
                    events.add("shown");
                }

                @Override
                public void onAdClosed(boolean rewarded) {
                    events.add(rewarded);
                }
            }, id);
            Await.until(() -> !events.isEmpty());
            ((ShowableAd) events.remove(0)).show(null);
            // show launches AdActivity through an intent instead of drawing anything itself; the
            // test builds that activity from the captured intent.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals("1", row(id)[2]);
            ActivityController<AdActivity> controller = Robolectric.buildActivity(AdActivity.class, started).setup();
            // The ad data reaches the activity through the intent, with a headline built from the
            // ad index and the placement.
            assertEquals("Ad 0 for reward", controller.get().adData.getContent().getString("headline"));
            // The time on screen before finish decides the reward: after the full display time the
            // close reports true, and with 0 ms it reports false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(onScreen[i]));
            controller.get().finish();
            controller.pause().stop().destroy();
            assertEquals(List.of("shown", onScreen[i] > 0), events);
        }
    }

    @Test
    public void nativeAdsWithMediaAndTracking() throws Exception {
        Long id = recordId();
        // extra_ads set to 1 asks for one ad beyond the main one; the wait is for two events, the
        // ad from the callback and TRUE from the loaded lambda.
        adapter.createNativeLoader(loaded -> events.add(loaded)).loadAd(app, params("feed").put("extra_ads", 1), new AdiveryNativeCallback() {
            @Override
            public void onAdLoaded(NativeAdBase ad) {
                events.add(ad);
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdClicked() {
                events.add("clicked");
            }
        }, id);
        Await.until(() -> events.size() == 2);
        NativeAdImpl ad = (NativeAdImpl) events.get(0);
        assertEquals(Boolean.TRUE, events.get(1));
        assertEquals("Ad 0 for feed", ad.getHeadline());
        assertEquals("Install", ad.getCallToAction());
        // The extra ad is the next index for the same placement.
        assertEquals("Ad 1 for feed", ((AdiveryNativeAd) ad.getExtraAds().get(0)).getHeadline());
        assertNotNull(ad.getIcon());
        assertNotNull(ad.getImage());
        // recordImpression and recordClick raise shown and clicked on the callback; the click also
        // opens the ad's click URL in a new activity.
        ad.recordImpression();
        ad.recordClick();
        assertEquals(List.of("shown", "clicked"), events.subList(2, 4));
        assertEquals(server.url + "/click/feed", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("1", row(id)[2]);
        // Each of the two events sends one hit to the server, asynchronously, so the test waits
        // for both.
        Await.until(() -> server.hits("impression") == 1 && server.hits("click") == 1);
    }

    @Test
    public void nativeAdWithoutHeadlineFails() throws Exception {
        // The content has a call-to-action but no headline.
        JSONObject ad = new JSONObject().put("content", new JSONObject().put("call_to_action", "Go"));
        AdData data = new AdData(ad, new AdiveryNativeCallback() {
            @Override
            public void onAdLoadFailed(String reason) {
                events.add(reason);
            }
        });
        AdiveryAdapter.access$loadNativeAds(adapter, app, data, null, loaded -> events.add(loaded));
        // A missing headline fails through the AdData's callback with "Internal error.", and the
        // loaded lambda then receives FALSE.
        assertEquals(List.of("Internal error.", Boolean.FALSE), events);
    }

    @Test
    public void locationJobNeedsPermissionAndFeedsNextAuction() throws Exception {
        // The location job is expected to be pending already before this test schedules anything.
        JobInfo job = app.getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(LocationJobService.JOB_ID, job.getId());
        assertEquals(LocationJobService.class.getName(), job.getService().getClassName());
        LocationJobService service = Robolectric.setupService(LocationJobService.class);
        // Without a location permission the job does nothing and returns false.
        assertFalse(service.onStartJob(null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(35.7);
        location.setLongitude(51.4);
        shadowOf((LocationManager) app.getSystemService("location")).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        // With coarse permission and a last known network location the job returns true and stores
        // the location in AuctionClient.lastLocation asynchronously, hence the wait.
        assertTrue(service.onStartJob(null));
        Await.until(() -> AuctionClient.lastLocation != null);
        adapter.fetchAuction(app, sdk, "home", "app-1", null, 5000).get();
        // The next auction request carries that latitude under location.lat.
        assertEquals(35.7, server.lastAuctionRequest.getJSONObject("location").getDouble("lat"), 1e-9);
    }

    @Test
    public void showContinuationsRunByKind() {
        Requestable requestable = new Requestable();
        SuccessListener listener = new SuccessListener();
        // With a Requestable, the adapter and a SuccessListener, create requests from the adapter
        // and reports one success.
        new AdShowLambda(requestable, adapter, listener).create();
        assertSame(adapter, requestable.requestedFrom);
        assertEquals(1, listener.successes);
        IncentivizedBanner banner = new IncentivizedBanner();
        // With the adapter, an IncentivizedBanner and a function, create shows the banner for the
        // adapter and returns the function's output, here the banner itself.
        assertSame(banner, new AdShowLambda(adapter, banner, shown -> shown).create());
        assertSame(adapter, banner.shownFor);
    }

    @Test
    public void loggingCanBeTurnedOff() {
        // The flag affects the global Logger.INSTANCE, so the test turns logging back on before it
        // ends.
        adapter.setLoggingEnabled(false);
        ShadowLog.clear();
        Logger.INSTANCE.error("hidden");
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().noneMatch(log -> log.msg.equals("hidden")));
        adapter.setLoggingEnabled(true);
        Logger.INSTANCE.error("seen");
        // With logging enabled again, errors appear at ERROR level under Logger.TAG.
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log -> log.msg.equals("seen") && log.type == Log.ERROR));
    }
}
