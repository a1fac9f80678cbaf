// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: a native ad; opening it reaches its loader's listener.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public final String headline;
    public final AdListener adListener;

    public NativeAd(String headline, AdListener adListener) {
        this.headline = headline;
        this.adListener = adListener;
    }

    public void performClick() {
        adListener.onAdOpened();
    }
}
