package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Class containing colors used for Body Components
 * @param epeContent Content color for EPE content
 * @param copyright Content color for copyright text
 */
@Immutable
data class AbcBodyComponentColorScheme(
    val epeContent: Color,
    val copyright: Color,
)
