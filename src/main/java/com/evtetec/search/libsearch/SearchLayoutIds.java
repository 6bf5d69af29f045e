package com.evtetec.search.libsearch;

/**
 * Layout ids are inlined where used, so changing one needs recompiling all callers.
 */
public final class SearchLayoutIds {

    public static final int resultsLayout = 2131427333;

    public static final int itemLayout = 2131427334;

    public static final int emptyLayout = 2131427391;
}
