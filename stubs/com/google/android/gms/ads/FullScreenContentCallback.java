// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: the listener of full-screen ads; each event does nothing until overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
