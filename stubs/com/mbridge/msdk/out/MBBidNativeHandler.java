// Stand-in for the MBridge SDK's native properties of a placement and unit.
package com.mbridge.msdk.out;

import java.util.HashMap;
import java.util.Map;

public final class MBBidNativeHandler {
    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("placement_id", placementId);
        properties.put("unit_id", unitId);
        return properties;
    }
}
