/*
 * A single compile-time int constant, inlined at each use, so changing it needs recompiling
 * callers.
 */
package com.evtetec.search.libsearch;

public final class SearchIconIds {

    public static final int searchIcon = 2131231433;
}
