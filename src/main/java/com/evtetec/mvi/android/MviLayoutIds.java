/*
 * Two static final int literals, which Java inlines into each caller.
 */
package com.evtetec.mvi.android;

/**
 * Layout resource ids.
 */
public final class MviLayoutIds {

    public static final int menuIconButtonLayoutId = 2131558724;
    public static final int menuProgressActionLayoutId = 2131558725;
}
