package di.core;

import android.location.LocationManager;

import com.adivery.sdk.AuctionClient;

/**
 * Merged lambda class bound to its arguments; kind 17 is the location job's work: it keeps the last
 * known network location for the next auction request.
 */
public final class BoundLambda implements Runnable {
    public final Object target;
    public final int kind;
    public final Object owner;

    public BoundLambda(Object target, int kind, Object owner) {
        this.target = target;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // kind and owner are not used. A null result overwrites any earlier location with null.
        // Without location permission this call throws SecurityException.
        AuctionClient.lastLocation = ((LocationManager) target).getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
