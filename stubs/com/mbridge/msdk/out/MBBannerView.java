// Stand-in for the MBridge SDK's banner view: it loads for a non-empty unit id, and a click on
// it reaches the listener.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.FrameLayout;

public class MBBannerView extends FrameLayout {
    public BannerSize size;
    public MBridgeIds ids;
    public BannerAdListener listener;

    public MBBannerView(Context context) {
        super(context);
        setOnClickListener(view -> listener.onClick(ids));
    }

    public void init(BannerSize bannerSize, String placementId, String unitId) {
        size = bannerSize;
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        listener = bannerAdListener;
    }

    public void load() {
        if (ids.unitId.isEmpty()) {
            listener.onLoadFailed(ids, "unit id is empty");
        } else {
            listener.onLoadSuccessed(ids);
        }
    }
}
