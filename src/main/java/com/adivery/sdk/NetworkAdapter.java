package com.adivery.sdk;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.adivery.sdk.auction.AuctionResponse;
import com.adivery.sdk.auction.NetworkEntry;

import functions.UnaryFunction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad network as the mediation host drives it. The host gives it the SdkContext, the network's
 * params, the consent and an entry per ad unit id; the network's adapter overrides what it
 * supports. A format the network lacks has no loader (null).
 */
public abstract class NetworkAdapter {
    public final String name;
    public final String sdkClassName;
    /**
     * One entry per ad unit id; adding the same id again replaces the entry. The concurrent map
     * lets entries be added while others are read.
     */
    public final Map<String, AdapterEntry> entries = new ConcurrentHashMap<>();
    /**
     * Starts empty rather than null, so reading params before the host sets them finds no key
     * instead of failing.
     */
    public volatile JSONObject networkParams = new JSONObject();
    public volatile SdkContext sdkContext;
    public volatile boolean consentGiven;

    public NetworkAdapter(String name, String sdkClassName) {
        this.name = name;
        this.sdkClassName = sdkClassName;
    }

    public String getName() {
        return name;
    }

    public JSONObject getNetworkParams() {
        return networkParams;
    }

    public void setNetworkParams(JSONObject networkParams) {
        this.networkParams = networkParams;
    }

    public SdkContext getSdkContext() {
        return sdkContext;
    }

    public void setSdkContext(SdkContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public AdapterEntry getEntry(String id) {
        return entries.get(id);
    }

    public void addEntry(String id, AdapterEntry entry) {
        entries.put(id, entry);
    }

    public boolean isConsentGiven() {
        return consentGiven;
    }

    /**
     * The host application's icon, shown beside its name in full-screen ads.
     */
    public Drawable getAppIcon() {
        // Needs setSdkContext first; before that, sdkContext is null and this throws
        // NullPointerException.
        Context context = sdkContext.getContext();
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public abstract void initialize() throws JSONException;

    public void setLoggingEnabled(boolean enabled) {
    }

    public void setUserConsent(boolean consent) {
        consentGiven = consent;
    }

    /**
     * The auction for a placement; networks without one supply null.
     */
    public abstract AdFuture fetchAuction(Context context, SdkContext sdkContext, String auctionId, String appId, AuctionResponse preloaded, int timeout);

    public abstract String resolveAdUnitId(String placementId, NetworkEntry entry) throws JSONException;

    /**
     * null means the network has no loader for this format, so callers must check before using the
     * result.
     */
    public AdLoader createRewardedLoader() {
        return null;
    }

    public AdLoader createInterstitialLoader() {
        return null;
    }

    public AdLoader createBannerLoader(BannerSize size, UnaryFunction onLoaded) {
        return null;
    }

    public AdLoader createNativeLoader(UnaryFunction onLoaded) {
        return null;
    }

    public AdLoader createRewardedVideoLoader() {
        return null;
    }

    /**
     * By default every placement is active, has no backoff and may always be requested. Adapters
     * with a policy override these three.
     */
    public boolean isPlacementActive(String placementId) {
        return true;
    }

    public void startPlacementBackoff(String placementId) {
    }

    public boolean canRequestPlacement(String placementId) {
        return true;
    }
}
