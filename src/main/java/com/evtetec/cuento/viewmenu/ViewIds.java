package com.evtetec.cuento.viewmenu;

/** View ids of the view menu sheet and its option rows. */
public final class ViewIds {
    public static final int imageViewId = R.id.view_menu_icon;
    public static final int menuTextViewId = R.id.view_menu_title;
    public static final int separatorId = R.id.view_menu_separator;
    public static final int recyclerViewId = R.id.view_menu_options;
    public static final int checkboxViewId = R.id.view_menu_item_check_box;
    public static final int textViewId = R.id.view_menu_item_text;
}
