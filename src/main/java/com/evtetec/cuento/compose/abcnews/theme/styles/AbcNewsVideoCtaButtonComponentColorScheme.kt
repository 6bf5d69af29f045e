package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Class containing colors used within the AbcNewsVideoCtaButtonComponent.
 *
 * @property backgroundColor The background color
 * @property contentColor The content color
 * @property overlayColor The overlay color
 */
@Immutable
data class AbcNewsVideoCtaButtonComponentColorScheme(
    val backgroundColor: Color,
    val contentColor: Color,
    val overlayColor: Color,
)
