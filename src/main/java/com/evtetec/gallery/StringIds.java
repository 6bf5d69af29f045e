/*
 * Holds one named int constant for callers to use instead of a literal value.
 */
package com.evtetec.gallery;

public final class StringIds {
    public static final int toolbarMenu = 2131623937;
}
