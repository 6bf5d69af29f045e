package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment

/**
 * Helper class to configure the position of the ToolTip.
 */
data class TooltipAppearance(
    val alignment: Alignment = Alignment.TopCenter,
    val caretIconAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    val caretIconPadding: PaddingValues? = null
)
