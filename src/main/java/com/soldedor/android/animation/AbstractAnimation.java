/*
 * Shared base for the package's view animations: duration presets in milliseconds, stored as
 * floats that subclasses cast to long, and factor presets that some subclasses pass to
 * interpolator constructors.
 */
package com.soldedor.android.animation;

import android.view.animation.Animation;

public abstract class AbstractAnimation extends Animation {

    public static final float DURATION_MICRO   = 50f;   // ms
    public static final float DURATION_SHORT   = 111f;  // ms
    public static final float DURATION_DEFAULT = 333f;  // ms  (default)
    public static final float DURATION_MED     = 400f;  // ms
    public static final float DURATION_LONG    = 500f;  // ms
    public static final float DURATION_XLONG   = 750f;  // ms

    public static final float FACTOR_SMALL = 0.5f;
    public static final float FACTOR_MED   = 0.75f;
    public static final float FACTOR_DEFAULT = 1.0f;
    public static final float FACTOR_LARGE = 2.0f;

}
