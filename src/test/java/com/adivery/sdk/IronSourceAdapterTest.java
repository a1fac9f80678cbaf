/*
 * Checks the IronSource-backed adapter under Robolectric: initialization that waits for a resumed
 * activity, the log listener it installs, pass-through ad unit ids, and interstitial and rewarded
 * loading, showing and failure reporting. Each test first clears the static IronSource fields and
 * then builds a fresh adapter with app key "is-key". Every callback writes into one shared events
 * list, so callback order is asserted by index.
 */
package com.adivery.sdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import com.adivery.sdk.networks.ironsource.ISNetwork;
import com.adivery.sdk.networks.ironsource.IronSourceInterstitialListener;
import com.adivery.sdk.networks.ironsource.IronSourceLogSink;
import com.ironsource.mediationsdk.IronSource;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Loaded ads are stored as objects and other callbacks as strings; each index a test reads
     * depends on how many events came before it.
     */
    private final List<Object> events = new ArrayList<>();
    private ISNetwork network;

    /**
     * Show failures get a "show failed: " prefix here, so they can be told apart from load
     * failures in the same list.
     */
    private final InterstitialCallback interstitial = new InterstitialCallback() {
        public void onAdLoaded(ShowableAd ad) {
            events.add(ad);
        }

        public void onAdShown() {
            events.add("shown");
        }

        public void onAdClicked() {
            events.add("clicked");
        }

        public void onAdClosed() {
            events.add("closed");
        }

        public void onAdLoadFailed(String reason) {
            events.add(reason);
        }

        public void onAdShowFailed(String reason) {
            events.add("show failed: " + reason);
        }
    };

    @Before
    public void setUp() throws Exception {
        // These static fields outlive a test; without clearing them, an earlier test's init would
        // decide whether the assertions on appKey or activity pass.
        IronSource.appKey = null;
        IronSource.activity = null;
        IronSource.logListener = null;
        network = new ISNetwork();
        network.setSdkContext(new SdkContext(app, "http://127.0.0.1:1"));
        network.setNetworkParams(new JSONObject().put("app_key", "is-key").put("local", false));
    }

    @Test
    public void initializeNeedsTrackedActivity() {
        // With no activity built yet, initialize is expected to do nothing: no key reaches
        // IronSource and the adapter stays uninitialized.
        network.initialize();
        assertNull(IronSource.appKey);
        assertFalse(network.isInitialized());
        // setup() drives the activity to resumed, and the second initialize is expected to hand
        // that activity and the params' key to IronSource.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        network.initialize();
        assertSame(activity, IronSource.activity);
        assertEquals("is-key", IronSource.appKey);
        assertTrue(network.isInitialized());
    }

    @Test
    public void loggingSinkAndAdUnitId() throws Exception {
        network.setLoggingEnabled(true);
        assertTrue(IronSource.logListener instanceof IronSourceLogSink);
        IronSource.init(null, "k");
        assertTrue(ShadowLog.getLogsForTag(Logger.TAG).stream().anyMatch(log -> log.msg.equals("API: init k - 1")));
        assertEquals("placement", network.resolveAdUnitId("placement", null));
        // The placement comes back unchanged as the unit id, and the auction future holds null.
        assertNull(network.fetchAuction(app, null, "a", "b", null, 1).get());
    }

    @Test
    public void interstitialInitsFromActivityLoadsAndShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        network.createInterstitialLoader().loadAd(activity, new JSONObject(), interstitial, null);
        assertTrue(network.isInitialized());
        ShowableAd ad = (ShowableAd) events.get(0);
        assertTrue(ad.isReady());
        assertEquals("IRONSOURCE", ad.getNetworkName());
        // The click reaches the callback at once, so it sits at index 1, ahead of the shown and
        // closed events that show produces.
        IronSource.clickInterstitial();
        ad.show(null);
        assertEquals(List.of("clicked", "shown", "closed"), events.subList(1, 4));
        ad.show(null);
        assertEquals("show failed: No interstitial loaded", events.get(4));
    }

    @Test
    public void interstitialFailures() {
        // Loading with the Application and no resumed activity is expected to fail init and report
        // the reason through onAdLoadFailed.
        network.createInterstitialLoader().loadAd(app, new JSONObject(), interstitial, null);
        assertFalse(network.isInitialized());
        assertEquals("Init failed: no app key", events.get(0));
        // Null errors check the fallback texts: a null load error becomes "No ad available at the
        // moment" and a null show error becomes "Internal error".
        IronSourceInterstitialListener listener = new IronSourceInterstitialListener(interstitial, network);
        listener.onInterstitialAdLoadFailed(null);
        listener.onInterstitialAdShowFailed(null);
        assertEquals(List.of("No ad available at the moment", "show failed: Internal error"), events.subList(1, 3));
    }

    @Test
    public void rewardedNeedsInitThenRewards() {
        RewardedCallback rewarded = Recording.rewarded(events);
        // The rewarded loader does not initialize the network itself; it fails until initialize
        // has run with a resumed activity.
        network.createRewardedLoader().loadAd(app, new JSONObject(), rewarded, null);
        assertEquals("Ironsource not initialized", events.get(0));
        Robolectric.buildActivity(Activity.class).setup();
        network.initialize();
        network.createRewardedLoader().loadAd(app, new JSONObject(), rewarded, null);
        ShowableAd ad = (ShowableAd) events.get(1);
        assertTrue(ad.isReady());
        ad.show(null);
        assertEquals(List.of("shown", "closed true"), events.subList(2, 4));
    }
}
