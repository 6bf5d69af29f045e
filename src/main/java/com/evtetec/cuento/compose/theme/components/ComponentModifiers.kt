/*
 * Modifier extensions driven by theme values. clipToShape clips only when a shape is given;
 * otherwise it returns the receiver unchanged.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

public fun Modifier.border(border: ComponentsMarker?): Modifier = this

public fun Modifier.clipToShape(shape: Shape?): Modifier = if (shape != null) this.then(Modifier.clip(shape)) else this
