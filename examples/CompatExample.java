/*
 * Runs the text and window compat helpers on a Robolectric activity and prints each outcome. It
 * covers the selection listener on a drop-down popup and on a search view, the locale and
 * relative-drawable setters on a TextView, window bounds and layout metrics, and the building of
 * PluginDependencies.
 */
import android.app.Activity;
import android.app.SearchManager;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import compat.text.DropDownList;
import compat.text.ItemSelectionListener;
import compat.text.ListPopup;
import compat.text.LocaleListHelper;
import compat.text.TextViewHelper;
import compat.window.WindowMetricsHelper;
import io.flutter.plugin.platform.PlatformViewRegistry;
import java.util.Arrays;
import layout.WindowLayoutMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import plugin.context.PluginDependencies;
import settings.PluginSettings;

/** Runs the text and window compat helpers on an activity and prints the results. */
@RunWith(RobolectricTestRunner.class)
public class CompatExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each ItemSelectionListener gets its target and an int, 0 for the popup and 1 for the
        // search view, and is then given a selection at position 0.
        ListPopup popup = new ListPopup();
        popup.dropDownList = new DropDownList(activity);
        // Selection is hidden before the listener fires, so the printed flag shows whether
        // onItemSelected changed it.
        popup.dropDownList.setListSelectionHidden(true);
        new ItemSelectionListener(popup, 0).onItemSelected(popup.dropDownList, null, 0, 0);
        System.out.println("popup selection hidden: " + popup.dropDownList.listSelectionHidden);

        SearchView search = new SearchView(activity);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
        // The one suggestion row holds "weather"; the printed query shows what selecting position
        // 0 put into the search view.
        cursor.addRow(new Object[]{0, "weather"});
        search.setSuggestionsAdapter(new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1, cursor,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1}, new int[]{android.R.id.text1}, 0));
        new ItemSelectionListener(search, 1).onItemSelected(null, null, 0, 0);
        System.out.println("search query: " + search.getQuery());

        TextView text = new TextView(activity);
        // The tags form one comma-separated string, giving two locales in that order.
        LocaleListHelper.setTextLocales(text, LocaleListHelper.localeListFromTags("fa-IR,en-US"));
        // Only the start drawable is set; the other three slots get null.
        TextViewHelper.setRelativeCompoundDrawables(text, new ColorDrawable(0xff0000ff), null, null, null);
        System.out.println("locales: " + text.getTextLocales() + ", drawables: " + Arrays.toString(TextViewHelper.relativeCompoundDrawables(text)));

        System.out.println("current bounds: " + WindowMetricsHelper.currentWindowBounds(activity)
                + ", maximum: " + WindowMetricsHelper.maximumWindowBounds(activity));
        WindowLayoutMetrics layout = WindowMetricsHelper.currentWindowLayout(activity);
        System.out.println("layout: " + layout.bounds.rect + " insets " + layout.insets.insets.getSystemWindowInsets());

        // The Messenger is an empty anonymous implementation, enough to build the dependencies.
        PluginDependencies deps = new PluginDependencies(activity, new PluginSettings(), new messaging.Messenger() { }, new PlatformViewRegistry());
        System.out.println("plugin dependencies: " + deps.context + ", " + deps.settings + ", " + deps.factory + ", " + deps.platformViews);
    }
}
