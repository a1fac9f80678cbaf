// Stand-in for the Mintegral (MBridge) SDK, an ad service that is not served here: the ids of an
// ad's placement and unit.
package com.mbridge.msdk.out;

public final class MBridgeIds {
    public final String placementId;
    public final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }
}
