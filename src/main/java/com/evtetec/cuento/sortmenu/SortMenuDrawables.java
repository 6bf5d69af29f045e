/*
 * A single fixed int constant named for the sort menu icon.
 */
package com.evtetec.cuento.sortmenu;

public final class SortMenuDrawables {
    public static final int sortMenuIcon = 2131231805;
}
