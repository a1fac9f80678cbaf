/*
 * Connects the SDK's own ad network to the mediation layer. fetchAuction returns a preloaded
 * auction response, or fetches a new one and records the request in the AdLog. After a fetch, the
 * continuation reads this network's "policy" block and rebuilds the placement list.
 * isPlacementActive, canRequestPlacement and startPlacementBackoff then look up that list, so the
 * list is state shared between auctions and request checks. The format loaders created here call
 * back through the static access$ forwarders. Those forwarders build interstitial and native ads,
 * size banners and decode image assets.
 */
package com.adivery.sdk.networks.adivery;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import functions.UnaryFunction;

import com.adivery.sdk.AdFuture;
import com.adivery.sdk.AdLog;
import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.AssetLoader;
import com.adivery.sdk.AuctionClient;
import com.adivery.sdk.AuctionException;
import com.adivery.sdk.AuctionFailureLambda;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.BaseBannerLoader;
import com.adivery.sdk.BaseInterstitialLoader;
import com.adivery.sdk.BaseNativeLoader;
import com.adivery.sdk.BaseRewardedLoader;
import com.adivery.sdk.BaseRewardedVideoLoader;
import com.adivery.sdk.ImpressionCapManager;
import com.adivery.sdk.InterstitialCallback;
import com.adivery.sdk.InterstitialController;
import com.adivery.sdk.Logger;
import com.adivery.sdk.NetworkAdapter;
import com.adivery.sdk.PlacementConfig;
import com.adivery.sdk.SdkContext;
import com.adivery.sdk.SessionIds;
import com.adivery.sdk.UiThreadLambda;
import com.adivery.sdk.Utils;
import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdiveryAdapter extends NetworkAdapter {

    /**
     * Cleared and refilled by parsePlacements. The three lookup methods stop at the first matching
     * id, so a later entry with the same placement_id is never read.
     */
    public final ArrayList<PlacementConfig> placements = new ArrayList<>();
    /**
     * Holds the required "vast_url" network param, which initialize sets; getVastUrl throws until
     * then.
     */
    public String vastUrl;

    public AdiveryAdapter() {
        super("ADIVERY", "com.adivery.sdk.Adivery");
    }

    @Override
    public AdFuture fetchAuction(final Context context, final SdkContext request, String auctionId, String fallbackAppId, AuctionResponse preloaded, int timeout) {
        // Returns before any log row is inserted or any auction is fetched, so the preloaded
        // response gets neither a placement-policy pass nor a record id from this method.
        if (preloaded != null) {
            return AdFuture.supply(new AdiveryLambda(preloaded, 7));
        }
        final long startTime = System.currentTimeMillis();
        AdLog log = request.getAdLog();
        // dbId stays null when the SdkContext has no AdLog; the log-update steps further down
        // check for null and skip.
        final Long dbId = log != null ? AdLog.insert$default(log, String.valueOf(startTime), SessionIds.current(), auctionId, fallbackAppId, null, null, null, null, 240, null) : null;
        // Both the success and the failure continuation receive the same row id, request and start
        // time as this call.
        return AuctionClient.fetch$default(context, request, auctionId, fallbackAppId, timeout, null, 32, null)
          .thenApply(new AdiveryLambda(new AuctionContinuation(this, dbId, request, startTime), 8))
          .exceptionally(new AuctionFailureLambda(dbId, request, startTime, 2));
    }

    @Override
    public void setLoggingEnabled(boolean z) {
        Logger.INSTANCE.setEnabled(z);
    }

    @Override
    public boolean isPlacementActive(String placementId) {
        // Takes the first placement whose id equals the given id. A placement that is not
        // listed counts as active.
        Iterator<PlacementConfig> iterator = placements.iterator();
        PlacementConfig selected = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            PlacementConfig it = iterator.next();
            if (Intrinsics.areEqual(it.getPlacementId(), placementId)) {
                selected = it;
                break;
            }
        }
        PlacementConfig config = selected;
        if (config == null) {
            return true;
        }
        return config.isActive();
    }

    /**
     * An id with no matching placement is ignored without error.
     */
    @Override
    public void startPlacementBackoff(String placementId) {
        Iterator<PlacementConfig> iterator = placements.iterator();
        PlacementConfig selected = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            PlacementConfig it = iterator.next();
            if (Intrinsics.areEqual(it.getPlacementId(), placementId)) {
                selected = it;
                break;
            }
        }
        PlacementConfig config = selected;
        if (config != null) {
            config.startBackoff();
        }
    }

    /**
     * An unlisted id is allowed. A listed one is allowed only if it is active and not in backoff.
     * For example, active=true with backoff running gives false, and active=false gives false
     * whatever the backoff state.
     */
    @Override
    public boolean canRequestPlacement(String placementId) {
        Iterator<PlacementConfig> iterator = placements.iterator();
        PlacementConfig selected = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            PlacementConfig it = iterator.next();
            if (Intrinsics.areEqual(it.getPlacementId(), placementId)) {
                selected = it;
                break;
            }
        }
        PlacementConfig config = selected;
        if (config == null) {
            return true;
        }
        if (!config.isActive() || config.isInBackoff()) {
            return false;
        }
        return true;
    }

    @Override
    public String resolveAdUnitId(String data, NetworkEntry line) {
        return data;
    }

    /**
     * Order matters here. Impression caps are optional and only logged when absent. "vast_url" is
     * read with getString, which throws JSONException when the key is missing; that stops
     * initialize before the policy is parsed.
     */
    @Override
    public void initialize() throws JSONException {
        Logger.INSTANCE.debug("adivery initialize called");
        ImpressionCapManager flag = getSdkContext().getImpressionCapManager();
        JSONArray capsArray = getNetworkParams().optJSONArray("impression_caps");
        if (capsArray != null) {
            flag.setImpressionCaps(capsArray);
        } else {
            Logger.INSTANCE.warning("No ImpressionCap found.");
        }
        setVastUrl(getNetworkParams().getString("vast_url"));

        // Placements are replaced only when a "policy" object is present; otherwise any list
        // parsed earlier is kept.
        JSONObject policy = getNetworkParams().optJSONObject("policy");
        if (policy != null) {
            parsePlacements(policy);
        }
    }

    @Override
    public BaseInterstitialLoader createInterstitialLoader() {
        return new InterstitialLoader(this);
    }

    /**
     * The request function is not passed on; only the size picks the loader.
     */
    @Override
    public BaseBannerLoader createBannerLoader(BannerSize position, UnaryFunction request) {
        return createBannerLoader(position);
    }

    public final BaseBannerLoader createBannerLoader(BannerSize size) {
        return new BannerLoader(this, size);
    }

    @Override
    public BaseRewardedLoader createRewardedLoader() {
        return new RewardedLoader(this);
    }

    @Override
    public BaseNativeLoader createNativeLoader(UnaryFunction request) {
        return new NativeLoader(this, request);
    }

    @Override
    public BaseRewardedVideoLoader createRewardedVideoLoader() {
        return new RewardedVideoLoader(this);
    }

    /**
     * Clears the list before reading. A missing "placements" array therefore leaves it empty. If
     * an entry lacks a key, the JSONException leaves only the configs built before that entry.
     */
    public final void parsePlacements(JSONObject policy) throws JSONException {
        placements.clear();
        JSONArray placementArray = policy.getJSONArray("placements");
        // Collects indices 0 to length-1 into JSONObjects first; getJSONObject throws if any
        // element is not an object.
        IntRange range = RangesKt.until(0, placementArray.length());
        ArrayList<JSONObject> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator it = range.iterator();
        while (it.hasNext()) {
            arrayList.add(placementArray.getJSONObject(((IntIterator) it).nextInt()));
        }

        for (JSONObject placement : arrayList) {
            // Each entry needs "placement_id", an int "backoff" and a boolean "active"; a missing
            // or mistyped value throws JSONException.
            placements.add(new PlacementConfig(Objects.requireNonNull(placement.getString("placement_id")), placement.getInt("backoff"), placement.getBoolean("active")));
        }
    }

    /**
     * Converts the standard banner height (50 or 90 dp) into pixels for this context.
     */
    public final float getBannerHeight(Context context) {
        return Utils.dpToPx(getStandardBannerHeight(context), context);
    }

    /**
     * Screen height in dp picks the size. At 1920 px and density 2.0, 1920/2 = 960 dp, which is
     * over 720, so 90. At 1280 px and density 2.0 it is 640 dp, so 50; exactly 720 dp also gives
     * 50.
     */
    public final int getStandardBannerHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return ((int) (((float) displayMetrics.heightPixels) / displayMetrics.density)) > 720 ? 90 : 50;
    }

    public final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A height of -2 uses the standard banner height; any other value is treated as dp and
     * converted to pixels.
     */
    public final float resolveBannerHeight(int height, Context context) {
        return height != -2 ? Utils.dpToPx(height, context) : getBannerHeight(context);
    }

    /**
     * A width of -1 uses the full screen width, already in pixels, so it skips dpToPx; any other
     * value is converted from dp.
     */
    public final float resolveBannerWidth(int width, Context context) {
        return width != -1 ? Utils.dpToPx(width, context) : (float) getScreenWidth(context);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when initialize has not yet set the
     * URL; the trailing throw null is never reached.
     */
    public final String getVastUrl() {
        String url = this.vastUrl;
        if (url != null) {
            return url;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vastUrl");
        throw null;
    }

    public final void setVastUrl(String vastUrl) {
        this.vastUrl = vastUrl;
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException before anything is
     * posted. The view is built later on the UI thread.
     */
    public final void showInterstitial(Context context, AdData adData, InterstitialCallback adivery, Long record) {
        Activity activity = (Activity) context;
        Utils.runOnUiThread(new UiThreadLambda(context, this, activity, adData, adivery, record, 1));
    }

    /**
     * Builds the interstitial off the calling path. It wraps an AdMediaView in a new frame,
     * prepares the controller, and then reports the ad as loaded with a showable wrapper. The ad
     * appears only when that wrapper's show is called.
     */
    public static final void showInterstitial$lambda$0(Context context, AdiveryAdapter adapter, Activity activity, AdData adData, InterstitialCallback adivery, Long record) {
        try {
            ViewGroup view = new FrameLayout(context);
            String label;
            // Prefers the localized app label. If the resource lookup throws, it falls back to the
            // non-localized label from ApplicationInfo.
            try {
                label = adapter.getSdkContext().getContext().getString(adapter.getSdkContext().getContext().getApplicationInfo().labelRes);
            } catch (Throwable th) {
                label = adapter.getSdkContext().getContext().getApplicationInfo().nonLocalizedLabel.toString();
            }
            InterstitialController callbackImpl = new InterstitialController(activity, view);
            // The same icon stream goes both to the view constructor and to setAppIconRes.
            InputStream input = Utils.openStream(adapter.getAppIcon());
            // Writes a fixed sdk_version into the ad's content JSON in place, so the change stays
            // on that AdData object.
            adData.getContent().put("sdk_version", "4.8.7");

            AdMediaView mediaView = new AdMediaView(Objects.requireNonNull(((Activity) context).getApplicationContext()), adData, new ClickHandler(callbackImpl), label, input);
            mediaView.setAppIconRes(input);

            // Both dimensions are -1 (MATCH_PARENT), so the media view fills the frame.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            view.addView(mediaView, layoutParams);
            // The controller is prepared before the loaded callback, so the wrapper handed out can
            // be shown at once.
            callbackImpl.prepare();

            adivery.onAdLoaded(new InterstitialActivityCallback(callbackImpl, adivery, record, adapter));
        } catch (Throwable th) {
            // Any failure is rethrown unwrapped on the UI thread; the callback is not told of it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds the main ad and one ad for each extra. A JSONException from any of them fails the
     * whole load: the callback gets onAdLoadFailed and ready gets FALSE. ready gets TRUE only
     * after onAdLoaded has returned.
     */
    public final void loadNativeAds(Context context, AdData adData, Long dbId, UnaryFunction ready) {
        try {
            AdiveryNativeAd nativeAd = buildNativeAd(context, adData, dbId);

            Iterable extras = adData.getExtraAds();
            // Stays null when there are no extras, so the native ad then receives null rather than
            // an empty list.
            ArrayList<AdiveryNativeAd> extraAds = null;
            if (extras != null) {
                extraAds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(extras, 10));
                for (AdData extra : (Iterable<AdData>) extras) {
                    extraAds.add(buildNativeAd(context, extra, dbId));
                }
                nativeAd.setExtraAds(extraAds);
            } else {
                nativeAd.setExtraAds(extraAds);
            }
            ((AdiveryNativeCallback) adData.getCallback()).onAdLoaded(nativeAd);
            ready.onComplete(Boolean.TRUE);
        } catch (JSONException e) {
            Logger.INSTANCE.error("Failed to parse ad object", e);
            ((AdiveryNativeCallback) adData.getCallback()).onAdLoadFailed("Internal error.");
            ready.onComplete(Boolean.FALSE);
        }
    }

    /**
     * "headline" and "call_to_action" are required, and getString throws when they are absent.
     * "description", "advertiser" and the media "icon" and "image" use optString, which yields an
     * empty string when missing. The constructor takes call_to_action after description and
     * advertiser.
     */
    public final AdiveryNativeAd buildNativeAd(Context context, AdData adData, Long dbId) throws JSONException {
        JSONObject jSONObject = adData.getContent();
        String string = jSONObject.getString("headline");
        String string2 = jSONObject.getString("call_to_action");
        String optString = jSONObject.optString("description");
        String optString2 = jSONObject.optString("advertiser");
        JSONObject media = adData.getMedia();
        return new NativeAdImpl(string, optString, optString2, string2, this, media.optString("icon"), media.optString("image"), adData, dbId, context);
    }

    /**
     * try-with-resources closes the stream. Any failure to open it is logged with the path and
     * gives null; undecodable data also gives null from createFromStream.
     */
    public final Drawable loadImageAsset(String path) {
        try (InputStream stream = AssetLoader.INSTANCE.openAsset(path)) {
            return Drawable.createFromStream(stream, null);
        } catch (Exception e) {
            Logger logger = Logger.INSTANCE;
            String format = String.format("Failed to load image asset from path %s", Arrays.copyOf(new Object[]{path}, 1));
            logger.error(format, e);
            return null;
        }
    }

    /**
     * Static forwarders that the loaders and NativeAdImpl call to reach this adapter's helpers.
     */
    public static final float access$resolveBannerWidth(AdiveryAdapter adapter, int width, Context context) {
        return adapter.resolveBannerWidth(width, context);
    }

    public static final float access$resolveBannerHeight(AdiveryAdapter adapter, int height, Context context) {
        return adapter.resolveBannerHeight(height, context);
    }

    public static final void access$showInterstitial(AdiveryAdapter adapter, Context context, AdData adData, InterstitialCallback adivery, Long record) {
        adapter.showInterstitial(context, adData, adivery, record);
    }

    public static final Drawable access$loadImageAsset(AdiveryAdapter adapter, String path) {
        return adapter.loadImageAsset(path);
    }

    public static final void access$loadNativeAds(AdiveryAdapter adapter, Context context, AdData adData, Long dbId, UnaryFunction ready) {
        adapter.loadNativeAds(context, adData, dbId, ready);
    }

    public static final AuctionResponse fetchAuction$lambda$0(AuctionResponse preloaded) {
        return preloaded;
    }

    /**
     * Applies the function and casts its result; a result of another type throws
     * ClassCastException.
     */
    public static final AuctionResponse fetchAuction$lambda$2(UnaryFunction function, Object response) {
        return (AuctionResponse) function.onComplete(response);
    }

    /**
     * Applies the placement policy from the entry whose network name equals this adapter's name.
     * An entry without params or without "policy" leaves the placements as they are.
     */
    public static final AuctionResponse fetchAuction$lambda$1(AdiveryAdapter adapter, Long dbId, SdkContext request, long startTime, AuctionResponse it) {
        try {
            JSONObject policy = null;
            // A null response means no policy is parsed and no record id is set. The log row is
            // still updated, and its status becomes the string "null".
            if (it != null) {
                NetworkEntry[] networks = it.getNetworks();
                if (networks != null) {
                    NetworkEntry result = null;
                    // Null entries are skipped by the comparison; only the first entry named like
                    // this adapter is used.
                    for (NetworkEntry adiveryResult : networks) {
                        if (Intrinsics.areEqual(adiveryResult != null ? adiveryResult.getNetworkName() : null, adapter.getName())) {
                            result = adiveryResult;
                            break;
                        }
                    }
                    if (result != null) {
                        JSONObject adiveryData = result.getParams();
                        if (adiveryData != null) {
                            policy = adiveryData.optJSONObject("policy");
                        }
                    }
                }
            }
            if (policy != null) {
                adapter.parsePlacements(policy);
            }
            if (it != null) {
                // Attaches the log row id to the response, or null when no row was inserted.
                it.setRecordId(dbId);
            }
            if (dbId != null) {
                AdLog log = request.getAdLog();
                if (log != null) {
                    // Elapsed milliseconds since fetchAuction started, written with the response
                    // status code.
                    String elapsed = String.valueOf(System.currentTimeMillis() - startTime);
                    String statusCode = String.valueOf(it != null ? Integer.valueOf(it.getStatusCode()) : null);
                    AdLog.update$default(log, dbId.longValue(), null, null, null, statusCode, elapsed, null, null, 206, null);
                }
            }
            return it;
        } catch (Throwable th) {
            // Rethrows failures from parsing or logging unchanged, so the chained future fails
            // with the original error.
            throw sneakyThrow(th);
        }
    }

    /**
     * Only a cause of type AuctionException carries a status code to record, and only when a row
     * exists. In every case the original error is rethrown, so the result stays failed.
     */
    public static final AuctionResponse fetchAuction$lambda$3(Long dbId, SdkContext request, long startTime, Throwable error) throws Throwable {
        if (error.getCause() instanceof AuctionException && dbId != null) {
            AdLog log = request.getAdLog();
            if (log != null) {
                Throwable cause = error.getCause();
                AdLog.update$default(log, dbId.longValue(), null, null, null, String.valueOf(((AuctionException) cause).getStatusCode()),
                        String.valueOf(System.currentTimeMillis() - startTime), null, null, 206, null);
            }
        }
        throw error;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
