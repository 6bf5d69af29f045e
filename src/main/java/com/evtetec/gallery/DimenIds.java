/*
 * Holds two named int constants for callers to use instead of literal values.
 */
package com.evtetec.gallery;

public final class DimenIds {
    public static final int gridItemOffset = 2131165702;
    public static final int sheetWidth = 2131165703;
}
