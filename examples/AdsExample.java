/*
 * Acts as an ad mediation host under Robolectric. run builds an SdkContext on a StubAdServer's URL
 * and creates each network adapter by class name through create. It then asks each adapter for
 * loaders. Callbacks print every event, and full-screen ads that report loaded wait in the shared
 * loaded list until showLoaded shows them. Loads that finish on background threads or posted
 * main-looper tasks are visible only after settle has run. The Adivery loads carry a real auction
 * record id; every other network passes null.
 */
import adserver.StubAdServer;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import com.adivery.sdk.ActivityShowableAd;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.NativeAdBase;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.RewardedCallback;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.ShowableAd;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.networks.adivery.AdActivity;
import com.adivery.sdk.networks.adivery.AdiveryAdapter;
import com.adivery.sdk.networks.adivery.AdiveryNativeAd;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Plays the mediation host: starts the stand-in ad server, builds the SdkContext and drives the adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    /**
     * Runs what is queued on the paused Robolectric main looper, then sleeps, fifty times over.
     * This gives background work about one second of wall time (50 × 20 ms), and main-thread tasks
     * it posts meanwhile still get run. A task posted after the last pass stays queued.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Creates the adapter reflectively, so the class needs a public no-argument constructor, and
     * an unknown name fails with ClassNotFoundException. Context, params, consent and logging are
     * all set before initialize runs.
     */
    static NetworkAdapter create(String className, SdkContext sdk, JSONObject params) throws Exception {
        NetworkAdapter adapter = (NetworkAdapter) Class.forName(className).getDeclaredConstructor().newInstance();
        adapter.setSdkContext(sdk);
        adapter.setNetworkParams(params);
        adapter.setUserConsent(true);
        adapter.setLoggingEnabled(true);
        adapter.initialize();
        System.out.println(adapter.getName() + " initialized");
        return adapter;
    }

    /**
     * Ads handed to onAdLoaded by the rewarded and interstitial helpers wait here for showLoaded.
     * Only loads that have already reported back are present, so a showLoaded right after loadAd
     * skips ads still loading.
     */
    static final java.util.List<ShowableAd> loaded = new java.util.ArrayList<>();

    /** Shows the ads loaded so far, as the host does when the user reaches a placement. */
    static void showLoaded() {
        for (ShowableAd ad : loaded) {
            // The lambda is the show-failure callback; it only prints and returns null to satisfy
            // its return type.
            ad.show(() -> { System.out.println(ad.getNetworkName() + " show failed"); return null; });
        }
        // Clearing means each queued ad is shown once and is not shown again by a later network's
        // showLoaded.
        loaded.clear();
    }

    /** A rewarded callback that prints what it hears and shows the ad once loaded. */
    static RewardedCallback rewarded(String network) {
        return new RewardedCallback() {
            public void onAdLoaded(ShowableAd ad) {
                System.out.println(network + " rewarded loaded, ready " + ad.isReady());
                loaded.add(ad);
            }

            public void onAdShown() {
                System.out.println(network + " rewarded shown");
            }

            public void onAdClosed(boolean rewarded) {
                System.out.println(network + " rewarded closed, rewarded " + rewarded);
            }

            public void onAdLoadFailed(String reason) {
                System.out.println(network + " load failed: " + reason);
            }
        };
    }

    /** An interstitial callback that prints what it hears and shows the ad once loaded. */
    static InterstitialCallback interstitial(String network) {
        return new InterstitialCallback() {
            public void onAdLoaded(ShowableAd ad) {
                System.out.println(network + " interstitial loaded, ready " + ad.isReady());
                loaded.add(ad);
            }

            public void onAdShown() {
                System.out.println(network + " interstitial shown");
            }

            public void onAdClosed() {
                System.out.println(network + " interstitial closed");
            }

            public void onAdLoadFailed(String reason) {
                System.out.println(network + " load failed: " + reason);
            }
        };
    }

    @Test
    public void run() throws Exception {
        StubAdServer server = new StubAdServer();
        Application app = RuntimeEnvironment.getApplication();
        SdkContext sdk = new SdkContext(app, server.url);
        // Lists the jobs pending with the JobScheduler once the SdkContext exists. The interval
        // prints in whole minutes by integer division, so 900000 ms prints 15 and 90000 ms prints
        // 1.
        for (android.app.job.JobInfo job : app.getSystemService(android.app.job.JobScheduler.class).getAllPendingJobs()) {
            System.out.println("job " + job.getId() + " scheduled for " + job.getService().getShortClassName()
                    + ", every " + job.getIntervalMillis() / 60000 + " min");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The params give the VAST endpoint on the same server, no impression caps, and a policy
        // with one active placement, home-banner, with a backoff of 30.
        AdiveryAdapter adivery = (AdiveryAdapter) create("com.adivery.sdk.networks.adivery.AdiveryAdapter", sdk,
                new JSONObject("{\"vast_url\":\"" + server.url + "/vast\",\"impression_caps\":[],\"policy\":{\"placements\":"
                        + "[{\"placement_id\":\"home-banner\",\"backoff\":30,\"active\":true}]}}"));
        // Printing canRequestPlacement before and after startPlacementBackoff shows what starting
        // the backoff changes.
        System.out.println("home-banner can be requested: " + adivery.canRequestPlacement("home-banner"));
        adivery.startPlacementBackoff("home-banner");
        System.out.println("after backoff: " + adivery.canRequestPlacement("home-banner"));

        // get() blocks until the auction future completes, and a failed auction throws
        // ExecutionException out of the test. Reading [0] requires at least one network in the
        // response.
        AuctionResponse auction = (AuctionResponse) adivery.fetchAuction(app, sdk, "home-banner", "app-1", null, 5000).get();
        System.out.println("auction: " + auction.getNetworks()[0].getNetworkName() + " record " + auction.getRecordId());
        // This id goes to all four Adivery loads below.
        Long record = auction.getRecordId();

        // Inside these loader lambdas, the parameter named loaded shadows the static list, so the
        // lambdas never touch the queue.
        adivery.createBannerLoader(new BannerSize(-1, -2), loaded -> null).loadAd(app, new JSONObject().put("placement_id", "home-banner"),
                new AdiveryBannerCallback() {
                    @Override
                    public void onAdLoaded(View view) {
                        // Expects a ViewGroup whose first child is the media view; anything else
                        // throws here.
                        View media = ((android.view.ViewGroup) view).getChildAt(0);
                        System.out.println("banner: " + media.getClass().getSimpleName() + " " + media.getLayoutParams().width + "x" + media.getLayoutParams().height);
                    }
                }, record);
        adivery.createInterstitialLoader().loadAd(activity, new JSONObject().put("placement_id", "inter"), new InterstitialCallback() {
            @Override
            public void onAdLoaded(ActivityShowableAd ad) {
                System.out.println("interstitial loaded, showing");
                // Unlike the helper callbacks, this interstitial is shown at once in the set-up
                // activity instead of being queued.
                ad.show(activity);
            }

            @Override
            public void onAdShown() {
                System.out.println("interstitial shown");
            }
        }, record);
        adivery.createRewardedLoader().loadAd(app, new JSONObject().put("placement_id", "reward"), rewarded("ADIVERY"), record);
        adivery.createNativeLoader(loaded -> { System.out.println("native loaded: " + loaded); return null; })
                .loadAd(app, new JSONObject().put("placement_id", "feed").put("extra_ads", 1), new AdiveryNativeCallback() {
                    @Override
                    public void onAdLoaded(NativeAdBase ad) {
                        AdiveryNativeAd nativeAd = (AdiveryNativeAd) ad;
                        System.out.println("native: " + nativeAd.getHeadline() + " / " + nativeAd.getCallToAction()
                                + ", extra ads " + nativeAd.getExtraAds().size());
                        // Called before settle, so any request it starts has time to finish before
                        // trackingHits is printed.
                        nativeAd.recordImpression();
                    }
                }, record);
        settle();
        System.out.println("tracking hits: " + server.trackingHits);
        showLoaded();
        // Expects that showing the Adivery rewarded ad started an activity; if none was started,
        // getNextStartedActivity returns null and the next line throws.
        android.content.Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        System.out.println("ADIVERY rewarded opens " + started.getComponent().getShortClassName());
        // Robolectric only records the intent, so the AdActivity is built from it here to run its
        // lifecycle.
        org.robolectric.android.controller.ActivityController<AdActivity> adActivity = Robolectric.buildActivity(AdActivity.class, started).setup();
        // Advances the main looper's clock by the display time, so tasks that AdActivity posted
        // with that delay run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(AdActivity.DISPLAY_TIME_MILLIS));
        adActivity.get().finish();
        adActivity.pause().stop().destroy();

        NetworkAdapter chartboost = create("com.adivery.sdk.networks.charboost.ChartboostAdapter", sdk,
                new JSONObject().put("app_id", "cb-app").put("signature_id", "cb-signature"));
        // No settle runs between this load and showLoaded, so only an ad that reported loaded
        // synchronously gets shown.
        chartboost.createRewardedLoader().loadAd(app, new JSONObject().put("ad_unit_id", "cb-video"), rewarded("CHARTBOOST"), null);
        showLoaded();

        NetworkAdapter ironSource = create("com.adivery.sdk.networks.ironsource.ISNetwork", sdk,
                new JSONObject().put("app_key", "is-app-key").put("local", false));
        ironSource.createInterstitialLoader().loadAd(activity, new JSONObject(), interstitial("IRONSOURCE"), null);
        ironSource.createRewardedLoader().loadAd(activity, new JSONObject(), rewarded("IRONSOURCE"), null);
        showLoaded();

        NetworkAdapter startIO = create("com.adivery.sdk.networks.startio.StartIOAdapter", sdk, new JSONObject().put("app_id", "sa-app"));
        startIO.createInterstitialLoader().loadAd(app, new JSONObject(), interstitial("StartIO"), null);
        startIO.createRewardedLoader().loadAd(app, new JSONObject(), rewarded("StartIO"), null);
        showLoaded();

        NetworkAdapter mintegral = create("com.adivery.sdk.networks.mbridge.MBridgeAdapter", sdk,
                new JSONObject().put("app_id", "mb-app").put("app_key", "mb-key"));
        JSONObject ids = new JSONObject().put("placement_id", "mb-place").put("unit_id", "mb-unit");
        mintegral.createRewardedLoader().loadAd(app, ids, rewarded("MINTEGRAL"), null);
        mintegral.createInterstitialLoader().loadAd(app, ids, interstitial("MINTEGRAL"), null);
        showLoaded();
        mintegral.createBannerLoader(new BannerSize(320, 50), loaded -> { System.out.println("MINTEGRAL banner loaded: " + loaded); return null; })
                .loadAd(app, ids, new AdiveryBannerCallback() {
                    public void onAdLoaded(View view) {
                        View banner = ((android.view.ViewGroup) view).getChildAt(0);
                        System.out.println("MINTEGRAL banner " + banner.getLayoutParams().width + "x" + banner.getLayoutParams().height + " px");
                    }
                }, null);
        mintegral.createNativeLoader(loaded -> { System.out.println("MINTEGRAL native frames loaded: " + loaded); return null; })
                .loadAd(app, ids, new AdiveryNativeCallback() {
                    public void onAdLoaded(NativeAdBase ad) {
                        // The cast requires the native ad's source to be a Mintegral Campaign; any
                        // other type throws ClassCastException.
                        System.out.println("MINTEGRAL native over campaign " + ((com.mbridge.msdk.out.Campaign) ad.source).id);
                    }
                }, null);
        // Lets the Mintegral banner and native loads finish before AdMob starts.
        settle();

        NetworkAdapter adMob = create("com.adivery.sdk.networks.admob.AdMobAdapter", sdk, new JSONObject());
        JSONObject adUnit = new JSONObject().put("ad_unit_id", "admob-unit");
        adMob.createBannerLoader(new BannerSize(-1, -2), loaded -> { System.out.println("ADMOB banner loaded: " + loaded); return null; })
                .loadAd(activity, adUnit, new AdiveryBannerCallback() {
                    public void onAdLoaded(View view) {
                        System.out.println("ADMOB banner view " + view.getClass().getSimpleName());
                    }
                }, null);
        adMob.createInterstitialLoader().loadAd(activity, adUnit, interstitial("ADMOB"), null);
        adMob.createRewardedLoader().loadAd(activity, adUnit, rewarded("ADMOB"), null);
        showLoaded();
        adMob.createNativeLoader(loaded -> { System.out.println("ADMOB native loaded: " + loaded); return null; })
                .loadAd(activity, adUnit, new AdiveryNativeCallback() {
                    public void onAdLoaded(NativeAdBase ad) {
                        System.out.println("ADMOB native over " + ((com.google.android.gms.ads.nativead.NativeAd) ad.source).headline);
                    }
                }, null);
        adMob.createRewardedLoader().loadAd(app, adUnit, rewarded("ADMOB"), null);

        server.stop();
    }
}
