/*
 * Holds one named int constant for callers to use instead of a literal value.
 */
package com.evtetec.gallery;

public final class ColorIds {
    public static final int colorPrimary = 2131100267;
}
