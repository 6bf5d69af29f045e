/*
 * One static final int literal, which Java inlines into each caller.
 */
package com.evtetec.pinwheel.espn;

/**
 * Layout resource id.
 */
public final class PinwheelEspnLayoutIds {

    public static final int nestedFeedLayoutId = 2131558665;
}
