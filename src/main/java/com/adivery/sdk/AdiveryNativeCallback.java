/*
 * Native callback that adds a load event carrying the loaded native ad.
 */
package com.adivery.sdk;

public abstract class AdiveryNativeCallback extends AdiveryCallback {
    public void onAdLoaded(NativeAdBase ad) {
    }
}
