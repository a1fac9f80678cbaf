package com.adivery.sdk;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Opens an ad's media by its URL.
 */
public final class AssetLoader {
    public static final AssetLoader INSTANCE = new AssetLoader();

    public InputStream openAsset(String path) throws IOException {
        // Any scheme java.net.URL supports works here; failures reach the caller as IOException.
        return new URL(path).openStream();
    }
}
