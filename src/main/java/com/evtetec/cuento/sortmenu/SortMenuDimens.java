/*
 * Fixed int constants for the sort menu's height and width.
 */
package com.evtetec.cuento.sortmenu;

public final class SortMenuDimens {
    public static final int sortMenuHeight = 2131166438;
    public static final int sortMenuWidth = 2131166437;
}
