// Stand-in for AndroidX AppCompat's SearchView (androidx is not served here): a platform
// SearchView with the one member compat.text.ItemSelectionListener calls.
package androidx.appcompat.widget;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;

public class SearchView extends android.widget.SearchView {
    public SearchView(Context context) {
        super(context);
    }

    /**
     * Selects suggestion {@code position}: the query takes that suggestion's text. Returns false
     * when there is no such suggestion.
     */
    public boolean m(int position) {
        Cursor cursor = getSuggestionsAdapter() == null ? null : getSuggestionsAdapter().getCursor();
        if (cursor == null || !cursor.moveToPosition(position)) {
            return false;
        }
        setQuery(cursor.getString(cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)), false);
        return true;
    }
}
