/*
 * Loads a banner ad. AdData.Companion.load fetches the ad with the SdkContext's AdFetcher, and the
 * continuation posts the view building to the UI thread. There an AdMediaView is placed in a
 * FrameLayout sized from the BannerSize, the frame goes to the callback, and the log row is marked
 * as shown with the current time.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import functions.UnaryFunction;

import com.adivery.sdk.AdFetcher;
import com.adivery.sdk.AdLog;
import com.adivery.sdk.AdiveryBannerCallback;
import com.adivery.sdk.AdiveryCallback;
import com.adivery.sdk.BannerContinuation;
import com.adivery.sdk.BannerSize;
import com.adivery.sdk.BaseBannerLoader;
import com.adivery.sdk.Logger;
import com.adivery.sdk.UiThreadLambda;
import com.adivery.sdk.Utils;

import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;

public final class BannerLoader extends BaseBannerLoader {

    public final AdiveryAdapter adapter;
    public final BannerSize bannerSize;

    public BannerLoader(AdiveryAdapter adiveryAdapter, BannerSize bannerSize) {
        this.adapter = adiveryAdapter;
        this.bannerSize = bannerSize;
    }

    /**
     * Width and height are resolved to pixels and floored. A width of -1 becomes the screen width,
     * and a height of -2 becomes the 50 or 90 dp standard height in pixels. The callback receives
     * the frame before the log update. A null record only logs an error, and the banner is still
     * delivered.
     */
    public static final void loadBanner$lambda$1$lambda$0(Context context, AdiveryAdapter adiveryAdapter, BannerSize bannerSize, AdData adData, AdiveryBannerCallback callback, Long record) {
        ViewGroup group = new FrameLayout(context);
        int width = (int) Math.floor(AdiveryAdapter.access$resolveBannerWidth(adiveryAdapter, bannerSize.width, context));
        int height = (int) Math.floor(AdiveryAdapter.access$resolveBannerHeight(adiveryAdapter, bannerSize.height, context));
        group.addView(new AdMediaView(Objects.requireNonNull(context.getApplicationContext()), Objects.requireNonNull(adData)),
                new FrameLayout.LayoutParams(width, height));
        callback.onAdLoaded(group);
        if (record != null) {
            AdLog log = adiveryAdapter.getSdkContext().getAdLog();
            if (log != null) {
                AdLog.update$default(log, record, null, null, null, null, null, Boolean.TRUE, String.valueOf(System.currentTimeMillis()), 62, null);
                return;
            }
            return;
        }
        Logger.INSTANCE.error("DB ID should not be null!");
    }

    /**
     * Posts the view building to the UI thread and returns at once; the banner reaches the
     * callback later.
     */
    public static final Unit loadBanner$lambda$1(Context context, AdiveryAdapter adiveryAdapter, BannerSize bannerSize, AdiveryBannerCallback callback, Long record, AdData adData) {
        Utils.runOnUiThread(new UiThreadLambda(context, adiveryAdapter, bannerSize, adData, callback, record, 2));
        return Unit.INSTANCE;
    }

    public void loadBanner(Context context, JSONObject data, AdiveryBannerCallback callback, Long record) {
        AdData.Companion companion = AdData.Companion;
        // Throws NullPointerException before any request when the SdkContext has no AdFetcher.
        AdFetcher fetcher = Objects.requireNonNull(this.adapter.getSdkContext().getAdFetcher());
        AdiveryAdapter adiveryAdapter = this.adapter;
        BannerSize size = this.bannerSize;
        // The continuation captures size, callback and record so the UI-thread step can size the
        // view and update the log row.
        BannerContinuation onAdData = new BannerContinuation(context, adiveryAdapter, size, callback, record);
        companion.load(data, callback, fetcher, new AdiveryLambda(onAdData, 9));
    }

    @Override
    public void loadAd(Context context, JSONObject data, AdiveryCallback callback, Long record) {
        // The callback must be an AdiveryBannerCallback, or the cast throws ClassCastException.
        loadBanner(context, data, (AdiveryBannerCallback) callback, record);
    }

    public static final void loadBanner$lambda$2(UnaryFunction function, Object result) {
        function.onComplete(result);
    }
}
