/*
 * Passes each native ad that AdMob delivers, together with the callback captured at construction,
 * to AdMobAdapter.onNativeAdLoaded, which decides how the ad reaches the callback.
 */
package listeners;

import com.adivery.sdk.AdiveryNativeCallback;
import com.adivery.sdk.networks.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Hands each native ad AdMob loads to the callback.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final AdiveryNativeCallback callback;

    public NativeAdLoadedListener(AdiveryNativeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdMobAdapter.onNativeAdLoaded(callback, ad);
    }
}
