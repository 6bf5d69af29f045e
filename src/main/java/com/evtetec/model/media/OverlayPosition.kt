/*
 * Models the three places an overlay can sit.
 */
package com.evtetec.model.media

import androidx.compose.runtime.Immutable

@Immutable
sealed class OverlayPosition {
    data object Top : OverlayPosition()
    data object Center : OverlayPosition()
    data object Bottom : OverlayPosition()

    companion object {
        /**
         * Only exact lowercase strings match, so null, any unknown value or a different case falls
         * back to Top; for example, "Bottom" gives Top.
         */
        fun fromPosition(position: String?): OverlayPosition {
            return when (position) {
                "top" -> Top
                "center" -> Center
                "bottom" -> Bottom
                else -> Top
            }
        }
    }
}
