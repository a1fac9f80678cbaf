package com.adivery.sdk;

import java.util.UUID;

/**
 * The id of this run of the app, the same for every ad request it makes.
 */
public final class SessionIds {
    /**
     * Generated once when the class loads, so every new process gets a new id.
     */
    public static final String SESSION_ID = UUID.randomUUID().toString();

    public static String current() {
        return SESSION_ID;
    }
}
