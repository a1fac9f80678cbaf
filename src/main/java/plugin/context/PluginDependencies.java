/*
 * Holds, in final fields set once by the constructor, the Context, plugin settings, Messenger and
 * Flutter PlatformViewRegistry, so they travel together as one object.
 */
package plugin.context;

import android.content.Context;

import io.flutter.plugin.platform.PlatformViewRegistry;

import messaging.Messenger;

import settings.PluginSettings;

/**
 * A collection of the core plugin's dependencies.
 */
public final class PluginDependencies {

    public final Context context;

    public final PluginSettings settings;

    /**
     * Stores the messenger argument passed to the constructor.
     */
    public final Messenger factory;

    public final PlatformViewRegistry platformViews;

    public PluginDependencies(Context context, PluginSettings settings, Messenger messenger, PlatformViewRegistry platformViews) {
        this.context = context;
        this.settings = settings;
        this.factory = messenger;
        this.platformViews = platformViews;
    }
}
