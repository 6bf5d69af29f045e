package com.evtetec.cuento.sortmenu;

/** View ids of the sort menu sheet and its option rows. */
public final class SortMenuViewIds {
    public static final int sortIconId = R.id.sort_menu_icon;
    public static final int titleTextId = R.id.sort_menu_title;
    public static final int dividerId = R.id.sort_menu_divider;
    public static final int optionsListId = R.id.sort_menu_options;
    public static final int checkBoxId = R.id.sort_menu_item_check_box;
    public static final int labelTextId = R.id.sort_menu_item_label;
}
