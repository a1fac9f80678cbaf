// Stand-in for the Flutter engine's platform-view registry, which is not served here; the
// plugin only holds it.
package io.flutter.plugin.platform;

public class PlatformViewRegistry {
}
