/*
 * Pairs the padding and shape of an input field. With no arguments both are zero, giving no
 * padding and square corners, and @Immutable lets Compose skip recomposition when an equal style
 * is passed.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

@Immutable
data class InputFieldStyle(
    val paddingValues: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    val shape: Shape = RoundedCornerShape(0.dp),
) {
    override fun toString(): String {
        return "CuentoInputFieldStyle(" +
                "paddingValues=$paddingValues, " +
                "shape=$shape)"
    }
}
