/*
 * Supplies a network's default config, chosen by kind when get is called: 2 gives IronSource, 13
 * AdMob, 10 StartIO and 27 Chartboost.
 */
package holders;

import com.adivery.sdk.ResultSupplier;
import com.adivery.sdk.networks.admob.AdMobAdapter;
import com.adivery.sdk.networks.charboost.ChartboostAdapter;
import com.adivery.sdk.networks.ironsource.ISNetwork;
import com.adivery.sdk.networks.mbridge.MBridgeAdapter;
import com.adivery.sdk.networks.startio.StartIOAdapter;

/**
 * Merged lambda class of the networks that hold no auction: each kind supplies its network's null
 * config.
 */
public final class IntegerHolder implements ResultSupplier {
    public final int kind;

    public IntegerHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 2:
                return ISNetwork.access$getDefaultConfig();
            case 13:
                return AdMobAdapter.defaultConfig();
            case 10:
                return StartIOAdapter.getDefaultConfig();
            case 27:
                return ChartboostAdapter.getDefaultConfig();
            // Any other kind falls back to MBridgeAdapter's default config.
            default:
                return MBridgeAdapter.defaultConfig();
        }
    }
}
