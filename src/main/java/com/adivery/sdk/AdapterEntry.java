package com.adivery.sdk;

import com.adivery.sdk.auction.NetworkEntry;

/**
 * What an adapter keeps for one ad unit id: the auction's entry and the display handler.
 */
public final class AdapterEntry {
    public final NetworkEntry adUnit;
    public final AdDisplayHandler displayHandler;

    /**
     * Both parts are stored as given; nothing here checks them for null.
     */
    public AdapterEntry(NetworkEntry adUnit, AdDisplayHandler displayHandler) {
        this.adUnit = adUnit;
        this.displayHandler = displayHandler;
    }

    public NetworkEntry getAdUnit() {
        return adUnit;
    }

    public AdDisplayHandler getDisplayHandler() {
        return displayHandler;
    }
}
