package compat.text;

/**
 * A popup showing a drop-down list; the list is null until the popup is first shown.
 */
public class ListPopup {
    /**
     * Public and unset here. Callers must check it for null before the first show.
     */
    public DropDownList dropDownList;
}
