/*
 * Pairs a window's bounds with its insets; both are stored as given, and the bounds already hold
 * their own copy of the rectangle.
 */
package layout;

import geometry.WindowBounds;

import view.WindowInsetsWrapper;

/**
 * A window's bounds together with its insets.
 */
public final class WindowLayoutMetrics {
    public final WindowBounds bounds;
    public final WindowInsetsWrapper insets;

    public WindowLayoutMetrics(WindowBounds bounds, WindowInsetsWrapper insets) {
        this.bounds = bounds;
        this.insets = insets;
    }
}
