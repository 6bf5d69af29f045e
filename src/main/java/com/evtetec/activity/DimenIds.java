/*
 * Holds two fixed int constants that other code reads by name.
 */
package com.evtetec.activity;

public final class DimenIds {
    public static final int popupMargin = 2131166316;

    public static final int popupTailWidth = 2131166317;
}
