package com.evtetec.practical

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Where a color comes from: either a reference that is resolved by a color provider,
 * or a fixed color value.
 */
@Immutable
sealed class ColorSource {
    /**
     * A color referenced by id, resolved through a color provider.
     */
    data class ReferenceId(
        val id: String,
    ) : ColorSource()

    /**
     * A fixed color value.
     */
    data class ColorValue(
        val color: Color,
    ) : ColorSource()
}
