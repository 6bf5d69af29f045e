package com.evtetec.search.libsearch;

/**
 * Integer resource ids are inlined where used, so changing one needs recompiling all callers.
 */
public final class SearchLayoutIds {

    public static final int decorationSpace = 2131427333;

    public static final int gridSize = 2131427334;

    public static final int verticalItemDecorationSpace = 2131427391;
}
