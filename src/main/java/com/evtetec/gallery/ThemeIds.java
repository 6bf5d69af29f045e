/*
 * Holds one named int constant for callers to use instead of a literal value.
 */
package com.evtetec.gallery;

public final class ThemeIds {
    public static final int gridColumns = 2131427353;
}
