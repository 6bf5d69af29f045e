/*
 * Sealed truncation setting whose only variant, Enabled, carries a line count.
 */
package com.evtetec.practical.defaults

import androidx.compose.runtime.Immutable

@Immutable
sealed class TruncationConfiguration {
    @Immutable
    data class Enabled(
        val lineCount: Int = 3
    ) : TruncationConfiguration()
    /**
     * Non-positive counts fall back to 3, so Enabled(0) gives 3 and Enabled(5) gives 5.
     */
    fun resolveLineCount(): Int {
        return when (this) {
            is Enabled -> if (lineCount > 0) lineCount else 3
        }
    }
    companion object
}
