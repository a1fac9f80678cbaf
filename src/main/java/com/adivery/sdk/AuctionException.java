package com.adivery.sdk;

/**
 * The ad server answered with a status other than 200.
 */
public final class AuctionException extends RuntimeException {
    /**
     * This is never 200, because send throws this only for other statuses.
     */
    public final int statusCode;

    public AuctionException(int statusCode) {
        super("Ad server answered " + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
