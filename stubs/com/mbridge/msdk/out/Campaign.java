// Stand-in for the MBridge SDK's native campaign.
package com.mbridge.msdk.out;

public class Campaign {
    public final String id;

    public Campaign(String id) {
        this.id = id;
    }
}
