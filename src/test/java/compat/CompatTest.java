/*
 * Runs small Robolectric checks on compat helpers: an item selection listener used with a popup
 * and with a search view, TextView locale and relative drawable helpers, and window bounds and
 * insets. Each test gets its own activity, built and set up as the test instance is created.
 */
package compat;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.SearchManager;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.LocaleList;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import compat.text.DropDownList;
import compat.text.ItemSelectionListener;
import compat.text.ListPopup;
import compat.text.LocaleListHelper;
import compat.text.TextViewHelper;
import compat.window.WindowMetricsHelper;
import layout.WindowLayoutMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void popupSelectionShowsListOnlyForRealRow() {
        ListPopup popup = new ListPopup();
        // The same listener class serves a ListPopup here and a SearchView below; with the popup,
        // a selection touches only the drop-down list's listSelectionHidden flag.
        ItemSelectionListener listener = new ItemSelectionListener(popup, 0);
        listener.onItemSelected(null, null, 2, 2); // no list yet: nothing happens
        popup.dropDownList = new DropDownList(activity);
        popup.dropDownList.listSelectionHidden = true;
        // Position -1 is AdapterView's invalid position, so the hidden flag must stay set; only a
        // real row, position 1 below, clears it.
        listener.onItemSelected(popup.dropDownList, null, -1, -1);
        assertTrue(popup.dropDownList.listSelectionHidden);
        listener.onItemSelected(popup.dropDownList, null, 1, 1);
        assertFalse(popup.dropDownList.listSelectionHidden);
    }

    @Test
    public void searchSelectionTakesSuggestion() {
        SearchView search = new SearchView(activity);
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", SearchManager.SUGGEST_COLUMN_TEXT_1});
        cursor.addRow(new Object[]{0, "alpha"});
        cursor.addRow(new Object[]{1, "beta"});
        search.setSuggestionsAdapter(new SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1, cursor,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1}, new int[]{android.R.id.text1}, 0));
        // With no list view passed, selecting position 1 is expected to copy that row's text,
        // "beta", into the query.
        new ItemSelectionListener(search, 1).onItemSelected(null, null, 1, 1);
        assertEquals("beta", search.getQuery().toString());
    }

    @Test
    public void textViewLocalesAndRelativeDrawables() {
        TextView view = new TextView(activity);
        // The helper's list must equal one that LocaleList.forLanguageTags builds from the same
        // comma-separated string.
        LocaleListHelper.setTextLocales(view, LocaleListHelper.localeListFromTags("fa-IR,en-US"));
        assertEquals(LocaleList.forLanguageTags("fa-IR,en-US"), view.getTextLocales());
        Drawable start = new ColorDrawable(1);
        Drawable end = new ColorDrawable(2);
        // Drawables go in and come back in start, top, end, bottom order, with null slots kept.
        TextViewHelper.setRelativeCompoundDrawables(view, start, null, end, null);
        assertArrayEquals(new Drawable[]{start, null, end, null}, TextViewHelper.relativeCompoundDrawables(view));
    }

    @Test
    public void windowBoundsAndInsets() {
        Rect current = WindowMetricsHelper.currentWindowBounds(activity);
        assertFalse(current.isEmpty());
        // The current bounds must be non-empty and lie inside the maximum bounds.
        assertTrue(WindowMetricsHelper.maximumWindowBounds(activity).contains(current));
        // The layout is queried through the application context, yet it must report the same
        // bounds as the activity.
        WindowLayoutMetrics layout = WindowMetricsHelper.currentWindowLayout(activity.getApplicationContext());
        assertEquals(current, layout.bounds.rect);
        assertNotNull(layout.insets.insets);
        assertNotNull(WindowMetricsHelper.instance.currentWindowInsets(activity).insets);
    }
}
