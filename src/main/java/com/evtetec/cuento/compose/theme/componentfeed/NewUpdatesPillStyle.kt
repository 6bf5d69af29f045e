/*
 * Holds the text style, padding and optional shape of the new updates pill.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Shape is nullable and defaults to null, while text style and padding have no default.
 */
@Immutable
public data class NewUpdatesPillStyle(
    internal val textStyle: CuentoTextStyle,
    internal val padding: PaddingValues,
    internal val shape: Shape? = null
)
