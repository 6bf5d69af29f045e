/*
 * A single fixed int constant named for the sort menu layout.
 */
package com.evtetec.cuento.sortmenu;

public final class SortMenuLayouts {
    public static final int sortMenuLayout = 2130968894;
}
