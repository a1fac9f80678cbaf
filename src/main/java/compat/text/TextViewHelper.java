/*
 * Static wrappers over TextView that set one text locale and set or read compound drawables in
 * start, top, end, bottom order.
 */
package compat.text;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextViewHelper {
    public static void setTextLocale(TextView textView, Locale locale) {
        textView.setTextLocale(locale);
    }

    /**
     * Each drawable is sized to its intrinsic bounds; a null leaves that side empty.
     */
    public static void setRelativeCompoundDrawables(TextView textView, Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, drawable2, drawable3, drawable4);
    }

    public static Drawable[] relativeCompoundDrawables(TextView textView) {
        return textView.getCompoundDrawablesRelative();
    }
}
