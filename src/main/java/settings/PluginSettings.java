package settings;

/**
 * The plugin's settings.
 */
public final class PluginSettings {
}
