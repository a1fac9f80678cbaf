// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: its entry point, which records its init and reports it complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static Context context;

    /**
     * Completes at once; the SDK reports later.
     */
    public static void initialize(Context initContext, OnInitializationCompleteListener listener) {
        context = initContext;
        listener.onInitializationComplete(new InitializationStatus("READY"));
    }
}
