package com.adivery.sdk;

import android.os.SystemClock;

/**
 * The policy of one placement: whether it is active, and how many seconds it waits after a
 * failure before it may be requested again.
 */
public final class PlacementConfig {
    public final String placementId;
    public final int backoff;
    public final boolean active;
    public volatile long backoffUntil;

    public PlacementConfig(String placementId, int backoff, boolean active) {
        this.placementId = placementId;
        this.backoff = backoff;
        this.active = active;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean isActive() {
        return active;
    }

    public void startBackoff() {
        // For example, a backoff of 30 blocks requests for 30,000 ms from now. 1000L keeps the
        // product in long.
        backoffUntil = SystemClock.elapsedRealtime() + backoff * 1000L;
    }

    public boolean isInBackoff() {
        // Uses time since boot, so wall-clock changes do not move the end. Before any startBackoff
        // the end is 0, so this is false.
        return SystemClock.elapsedRealtime() < backoffUntil;
    }
}
