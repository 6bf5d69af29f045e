/*
 * One compile-time int constant, copied into each reading class when compiled.
 */
package com.evtetec.recirculation;

public final class RecirculationColorIds {

    public static final int accentColor = 2131100250;
}
