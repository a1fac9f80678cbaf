// Stand-in for the Google Mobile Ads (AdMob) SDK, an ad service that is not served here: the init status.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public final String state;

    public InitializationStatus(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return state;
    }
}
