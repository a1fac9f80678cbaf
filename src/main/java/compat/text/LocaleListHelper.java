/*
 * Static wrappers that build a LocaleList from comma-separated language tags and apply it to a
 * TextView.
 */
package compat.text;

import android.os.LocaleList;
import android.widget.TextView;

public abstract class LocaleListHelper {
    public static LocaleList localeListFromTags(String locales) {
        return LocaleList.forLanguageTags(locales);
    }

    public static void setTextLocales(TextView textView, LocaleList locales) {
        textView.setTextLocales(locales);
    }
}
