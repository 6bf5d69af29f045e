package com.evtetec.media.controls.shared.video.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Calculates the aspect ratio from width and height.
 * @param width Width in pixels
 * @param height Height in pixels
 * @return Aspect ratio (width / height), defaults to 16:9 if height is not positive
 */
fun calculateAspectRatio(width: Int, height: Int): Float {
    // A zero or negative height returns 16:9 instead of Infinity or NaN; 1920 by 1080 gives about
    // 1.778.
    return if (height > 0) width.toFloat() / height.toFloat() else 16f / 9f
}

/**
 * Applies the aspect ratio to a view's ConstraintLayout dimension ratio.
 * @receiver The view to apply the aspect ratio to; does nothing unless it has ConstraintLayout layout params
 * @param aspectRatio The width-to-height ratio, written as "aspectRatio:1"
 */
fun View.applyDimensionRatio(aspectRatio: Float) {
    val constraintLayoutParams = layoutParams as? ConstraintLayout.LayoutParams
    constraintLayoutParams?.let { layoutParams ->
        layoutParams.dimensionRatio = "$aspectRatio:1"
        // Reassigning the params requests a new layout; changing dimensionRatio alone does not.
        setLayoutParams(layoutParams)
    }
}
