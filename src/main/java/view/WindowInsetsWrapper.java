package view;

import android.view.View;
import android.view.WindowInsets;

/**
 * Wraps the platform insets of a window, with the view they were dispatched to, if any.
 */
public final class WindowInsetsWrapper {
    public final WindowInsets insets;
    public final View view;

    private WindowInsetsWrapper(WindowInsets insets, View view) {
        this.insets = insets;
        this.view = view;
    }

    /**
     * The only way to build one, as the constructor is private; view may be null.
     */
    public static WindowInsetsWrapper wrap(WindowInsets insets, View view) {
        return new WindowInsetsWrapper(insets, view);
    }
}
