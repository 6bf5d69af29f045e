/*
 * Holds one named int constant for callers to use instead of a literal value.
 */
package com.evtetec.gallery;

public final class StyleIds {
    public static final int bottomSheetDialogStyle = 2131952282;
}
