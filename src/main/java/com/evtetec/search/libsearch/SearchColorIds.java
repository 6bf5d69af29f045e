/*
 * Two compile-time int constants, embedded into each class that references them.
 */
package com.evtetec.search.libsearch;

public final class SearchColorIds {

    public static final int locationTrackingMenu = 2131623936;

    public static final int searchToolbarMenu = 2131623943;

}
