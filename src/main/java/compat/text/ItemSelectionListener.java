/*
 * Routes item selection from an AdapterView to a target chosen by kind: kind 0 treats it as a
 * ListPopup, any other kind as a SearchView. onNothingSelected takes no action for either kind.
 */
package compat.text;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public ItemSelectionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    private final void onNothingSelectedDropDown(AdapterView adapterView) {
    }

    private final void onNothingSelectedSearch(AdapterView adapterView) {
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int currentKind = this.kind;
        switch (currentKind) {
            case 0:
                // Position -1 means no row; only a real selection makes the drop-down list show
                // its selection again, and nothing happens while the popup has no list.
                if (position != -1) {
                    DropDownList dropDownList = ((ListPopup) this.target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) this.target).m(position);
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        int currentKind = this.kind;
    }
}
