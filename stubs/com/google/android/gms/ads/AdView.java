// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: the banner view; it loads for a non-empty ad unit id, and a click on it reaches the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(view -> adListener.onAdClicked());
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Answers at once; the real SDK answers after loading.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId.isEmpty()) {
            adListener.onAdFailedToLoad(LoadAdError.noAdUnit());
        } else {
            adListener.onAdLoaded();
        }
    }
}
