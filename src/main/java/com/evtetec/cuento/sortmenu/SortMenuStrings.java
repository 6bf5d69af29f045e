/*
 * A single fixed int constant named for the sort menu sheet style.
 */
package com.evtetec.cuento.sortmenu;

public final class SortMenuStrings {
    public static final int sortMenuSheetStyle = 2131952864;
}
