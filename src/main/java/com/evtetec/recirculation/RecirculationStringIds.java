/*
 * Two compile-time int constants; readers embed the values, so edits need recompiling them.
 */
package com.evtetec.recirculation;

public final class RecirculationStringIds {

    public static final int dialogStyle = 2131952185;

    public static final int windowAnimationStyle = 2131952494;
}
