/*
 * Exposes one view id from this package's R class under a plain name.
 */
package com.evtetec.pinwheel.espn;

public final class PinwheelEspnIds {

    public static final int resourceId = R.id.pinwheel_unspecified_state;
}
