/*
 * One static final int literal, which Java inlines into each caller.
 */
package com.evtetec.mvi.android;

/**
 * String resource id.
 */
public final class MviStringIds {

    public static final int toolbarNavigationDescriptionId = 2131886801;
}
