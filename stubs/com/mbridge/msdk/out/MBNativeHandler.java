// Stand-in for the MBridge SDK's native ad loader: for a non-empty unit id it loads "ad_num"
// campaigns, then their frames; a click on a registered view reaches the listener.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MBNativeHandler {
    public final Map<String, Object> properties;
    public NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        listener = adListener;
    }

    public void load() {
        String unitId = (String) properties.get("unit_id");
        if (unitId == null || unitId.isEmpty()) {
            listener.onAdLoadError("unit id is empty");
            return;
        }
        List<Campaign> campaigns = new ArrayList<>();
        for (int i = 0; i < (Integer) properties.getOrDefault("ad_num", 1); i++) {
            campaigns.add(new Campaign(unitId + "-" + i));
        }
        // Calls back synchronously; the MBridge SDK calls back after fetching campaigns.
        listener.onAdLoaded(campaigns, 0);
        listener.onAdFramesLoaded(campaigns);
    }

    public void registerView(View view, List views, Campaign campaign) {
        view.setOnClickListener(clicked -> listener.onAdClick(campaign));
    }
}
