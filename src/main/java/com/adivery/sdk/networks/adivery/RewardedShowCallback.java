/*
 * A showable rewarded video that starts AdActivity with its ad data when shown, and then marks the
 * ad's log row as shown with the current time.
 */
package com.adivery.sdk.networks.adivery;

import android.content.Context;

import com.adivery.sdk.AdLog;
import com.adivery.sdk.Logger;
import com.adivery.sdk.ShowableAd;

public final class RewardedShowCallback extends ShowableAd {
    public final Context context;
    public final AdData adData;
    public final Long record;
    public final AdiveryAdapter adapter;

    public RewardedShowCallback(Context context, AdData adData, Long record, AdiveryAdapter adiveryAdapter) {
        this.context = context;
        this.adData = adData;
        this.record = record;
        this.adapter = adiveryAdapter;
    }

    @Override
    public void show(functions.AdShowCallback callback) {
        AdActivity.Companion.start(this.context, this.adData);

        // A null record only logs an error, and a missing AdLog skips the update; the activity has
        // already been started either way.
        if (this.record != null) {
            AdLog log = this.adapter.getSdkContext().getAdLog();
            if (log != null) {
                AdLog.update$default(log, this.record, null, null, null, null, null, Boolean.TRUE, String.valueOf(System.currentTimeMillis()), 62, null);
            }
        } else {
            Logger.INSTANCE.error("DB ID should not be null!");
        }
    }
}
