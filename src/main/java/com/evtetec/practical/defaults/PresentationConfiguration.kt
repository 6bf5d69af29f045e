/*
 * Sealed presentation choice whose only variant, Inline, carries an allowsCollapsing flag.
 */
package com.evtetec.practical.defaults

import androidx.compose.runtime.Immutable

@Immutable
sealed class PresentationConfiguration {
    @Immutable
    data class Inline(
        val allowsCollapsing: Boolean
    ) : PresentationConfiguration()
}
