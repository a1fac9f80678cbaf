/*
 * Forwards AdMob's initialization status to AdMobAdapter.onInitialized once AdMob reports its init
 * complete; the listener keeps no state of its own.
 */
package listeners;

import com.adivery.sdk.networks.admob.AdMobAdapter;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Logs the end of AdMob's init.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AdMobAdapter.onInitialized(status);
    }
}
