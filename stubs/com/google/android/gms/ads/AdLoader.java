// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: the native ad loader; for a non-empty ad unit id it hands one native ad to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    public final String adUnitId;
    public final NativeAd.OnNativeAdLoadedListener nativeListener;
    public final AdListener adListener;

    AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /**
     * Calls back before returning; the real SDK calls back later, after a network load.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(LoadAdError.noAdUnit());
            return;
        }
        nativeListener.onNativeAdLoaded(new NativeAd(adUnitId, adListener));
        adListener.onAdLoaded();
    }

    public static final class Builder {
        public final String adUnitId;
        public NativeAd.OnNativeAdLoadedListener nativeListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
