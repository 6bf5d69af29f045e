/*
 * Two compile-time int constants whose values are inlined into every class using them.
 */
package com.evtetec.search.libsearch;

public final class SearchDrawableIds {

    public static final int maxCornerSize = 2131165563;

    public static final int sheetWidth = 2131165564;

}
