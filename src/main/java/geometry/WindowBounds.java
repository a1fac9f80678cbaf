package geometry;

import android.graphics.Rect;

/**
 * The bounds of a window, copied from the given rectangle.
 */
public final class WindowBounds {
    public final Rect rect;

    public WindowBounds(Rect rect) {
        // The rectangle is copied, so later changes to the caller's Rect do not reach these
        // bounds.
        this.rect = new Rect(rect);
    }
}
