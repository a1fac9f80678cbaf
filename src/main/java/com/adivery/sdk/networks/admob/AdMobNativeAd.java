package com.adivery.sdk.networks.admob;

import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.NativeAdBase;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A native ad over AdMob's; an impression is reported to the callback.
 */
public final class AdMobNativeAd extends NativeAdBase {
    public final AdiveryNativeCallback callback;

    public AdMobNativeAd(NativeAd ad, AdiveryNativeCallback callback) {
        super(ad);
        this.callback = callback;
    }

    /**
     * Only the callback is told. This override records nothing on the AdMob ad itself.
     */
    @Override
    public void recordImpression() {
        callback.onAdShown();
    }
}
