// Stand-in for the StartApp SDK's entry point: it records its settings.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    public static String appId;
    public static boolean returnAds = true;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void enableReturnAds(boolean enabled) {
        returnAds = enabled;
    }
}
