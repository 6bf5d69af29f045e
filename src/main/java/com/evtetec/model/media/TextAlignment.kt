/*
 * Models the two text alignments for an overlay.
 */
package com.evtetec.model.media

import androidx.compose.runtime.Immutable

@Immutable
sealed class TextAlignment {
    data object Leading : TextAlignment()
    data object Center : TextAlignment()

    companion object {
        /**
         * Only exact "leading" or "center" match, so null or any other string, such as "Center",
         * gives Leading.
         */
        fun fromAlignment(alignment: String?): TextAlignment {
            return when (alignment) {
                "leading" -> Leading
                "center" -> Center
                else -> Leading
            }
        }
    }
}
