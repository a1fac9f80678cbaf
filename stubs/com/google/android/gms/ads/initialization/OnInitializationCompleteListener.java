// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: the init listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
