/*
 * Reads window geometry from the WindowManager's metrics: current or maximum bounds as a Rect for
 * an activity, and current insets for a context, alone or paired with bounds in a
 * WindowLayoutMetrics. Static methods serve callers directly, and the shared instance exposes the
 * insets query.
 */
package compat.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import geometry.WindowBounds;

import layout.WindowLayoutMetrics;

import view.WindowInsetsWrapper;

public final class WindowMetricsHelper {
    public static final WindowMetricsHelper instance = new WindowMetricsHelper();

    public static Rect currentWindowBounds(Activity activity) {
        Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
        // getClass() throws NullPointerException on null bounds, so callers never receive null.
        bounds.getClass();
        return bounds;
    }

    public static Rect maximumWindowBounds(Activity activity) {
        Rect bounds = activity.getSystemService(WindowManager.class).getMaximumWindowMetrics().getBounds();
        bounds.getClass();
        return bounds;
    }

    public static WindowLayoutMetrics currentWindowLayout(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(WindowManager.class);
        // Insets and bounds come from two separate getCurrentWindowMetrics calls before being
        // combined.
        WindowInsetsWrapper insets = WindowInsetsWrapper.wrap(wm.getCurrentWindowMetrics().getWindowInsets(), null);
        Rect bounds = wm.getCurrentWindowMetrics().getBounds();
        bounds.getClass();
        WindowBounds windowBounds = new WindowBounds(bounds);
        return new WindowLayoutMetrics(windowBounds, insets);
    }

    public final WindowInsetsWrapper currentWindowInsets(Context context) {
        context.getClass();
        WindowManager wm = (WindowManager) context.getSystemService(WindowManager.class);
        WindowMetrics metrics = wm.getCurrentWindowMetrics();
        WindowInsets insets = metrics.getWindowInsets();
        insets.getClass();
        WindowInsetsWrapper wrapped = WindowInsetsWrapper.wrap(insets, null);
        return wrapped;
    }
}
