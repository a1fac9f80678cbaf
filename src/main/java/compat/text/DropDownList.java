package compat.text;

import android.content.Context;
import android.widget.ListView;

/**
 * The list shown by a {@link ListPopup}; its selection is hidden while the user types.
 */
public class DropDownList extends ListView {
    public boolean listSelectionHidden;

    public DropDownList(Context context) {
        super(context);
    }

    /**
     * Only stores the flag. Nothing in this class reads it.
     */
    public void setListSelectionHidden(boolean hide) {
        listSelectionHidden = hide;
    }
}
