/*
 * Fixed int constants; SortMenuBinding.inflate passes sortMenuListId to LayoutInflater.
 */
package com.evtetec.cuento.sortmenu;

public final class SortMenuIds {
    public static final int sortMenuItemId = 2131558894;
    public static final int sortMenuListId = 2131558654;
}
