/*
 * Three fixed int constants naming the view menu's text item, checkbox item and list.
 */
package com.evtetec.cuento.viewmenu;

public final class ViewMenuIds {
    public static final int viewMenuTextItemId = 2131558919;
    public static final int viewMenuCheckBoxItemId = 2131558920;
    public static final int viewMenuListId = 2131558657;
}
