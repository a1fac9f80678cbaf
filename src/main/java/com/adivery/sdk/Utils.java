/*
 * Small helpers for dp-to-pixel conversion, posting work to the main thread, and turning a
 * drawable into PNG bytes.
 */
package com.adivery.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class Utils {
    public static float dpToPx(int dp, Context context) {
        // For example, 16 dp at density 2.0 gives 32.0 px; the result is not rounded.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void runOnUiThread(Runnable runnable) {
        // Each call makes a new Handler on the main looper. The runnable always runs later, even
        // when called from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * The drawable as a PNG stream, or null for no drawable.
     */
    public static InputStream openStream(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A drawable with no intrinsic size reports -1, so each side is kept at 1 pixel or more,
        // because createBitmap rejects sizes of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1), Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
