/*
 * Gives other code one named view id taken from this package's R class.
 */
package com.evtetec.mvi.android;

public final class MviIdentifiers {

    public static final int resourceId = R.id.mvi_unspecified_state;
}
