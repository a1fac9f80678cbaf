// Stand-in for the MBridge SDK object: it builds the configuration map and initialises with it,
// succeeding when it holds an app id and key.
package com.mbridge.msdk.system;

import android.content.Context;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDKImpl {
    public volatile Map<String, String> configuration;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> map, Context context, SDKInitStatusListener listener) {
        if (map.get("appId") == null || map.get("appId").isEmpty() || map.get("appKey") == null || map.get("appKey").isEmpty()) {
            listener.onInitFail("appId or appKey is empty");
            return;
        }
        configuration = map;
        listener.onInitSuccess();
    }
}
