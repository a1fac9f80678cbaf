// Stand-in for the StartApp SDK's video listener.
package com.startapp.sdk.adsbase;

public interface VideoListener {
    void onVideoCompleted();
}
