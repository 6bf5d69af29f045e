package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color scheme of the dynamic [Sections] component.
 *
 * @param background Background color of the [Sections] component.
 */
@Immutable
data class SectionsColorScheme(
    val background: Color = Color.Transparent
)
