/*
 * Holds one named int constant for callers to use instead of a literal value.
 */
package com.evtetec.gallery;

public final class IntegerIds {
    public static final int integerDefault = 2131755012;
}
