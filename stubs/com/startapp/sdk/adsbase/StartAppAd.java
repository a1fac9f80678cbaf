// Stand-in for the StartApp SDK's full-page and rewarded ad: it loads once the SDK has an app
// id, and a show plays the ad through (displayed, video completed for rewarded ads, hidden).
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, FULLPAGE, REWARDED_VIDEO }

    public final Context context;
    public AdMode mode;
    public boolean ready;
    public VideoListener videoListener;
    public AdDisplayListener displayListener;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(AdMode adMode, Object preferences, AdEventListener listener) {
        mode = adMode;
        ready = StartAppSDK.appId != null && !StartAppSDK.appId.isEmpty();
        if (ready) {
            listener.onReceiveAd(this);
        } else {
            errorMessage = "StartApp SDK not initialized";
            listener.onFailedToReceiveAd(this);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public boolean showAd(AdDisplayListener listener) {
        displayListener = listener;
        if (!ready) {
            errorMessage = "Ad not ready";
            listener.adNotDisplayed(this);
            return false;
        }
        // All callbacks run inside this call, unlike StartApp, where adHidden follows the user
        // closing the ad.
        ready = false;
        listener.adDisplayed(this);
        if (mode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
        listener.adHidden(this);
        return true;
    }

    /** Reports the user's click on the ad shown last. */
    public void click() {
        displayListener.adClicked(this);
    }
}
