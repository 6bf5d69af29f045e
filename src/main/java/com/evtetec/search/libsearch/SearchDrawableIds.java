package com.evtetec.search.libsearch;

/**
 * Static final ints are copied into callers at compile time; rebuild users after any change.
 */
public final class SearchDrawableIds {

    public static final int iconPlaceholder = 2131165563;

    public static final int iconFallback = 2131165564;

}
