/*
 * Describes a page backdrop: a base colour, an optional drawable resource scaled with Crop by
 * default, and an optional brush overlay. Data-class equality compares all four.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

@Immutable
public data class PageBackground(
    public val color: Color,
    @DrawableRes public val drawableResId: Int? = null,
    public val drawableContentScale: ContentScale = ContentScale.Crop,
    public val overlay: Brush? = null
)
