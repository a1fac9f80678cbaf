// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: the listener of banner and native ads; each event does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
