/*
 * Sealed truncation rule for labels; Truncate defaults to one line with an ellipsis.
 */
package com.evtetec.practical.label

import androidx.compose.runtime.Immutable

@Immutable
sealed class TextTruncation {

    data class Truncate(
        val minimumLines: Int = 1,
        val maximumLines: Int = 1,
        val displayEllipsis: Boolean = true
    ) : TextTruncation()
}
