package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color scheme of the dynamic [SectionTabs] component tab buttons.
 *
 * @param backgroundInactive Background color of the tab button when it's not active.
 * @param backgroundActive Background color of the tab button when it's active.
 * @param titleActive Color of text of the tab button when it's active.
 * @param titleInactive Color of text of the tab button when it's not active.
 */
@Immutable
data class TabColorScheme(
    val backgroundInactive: Color = Color.Unspecified,
    val backgroundActive: Color = Color.Unspecified,
    val titleActive: Color,
    val titleInactive: Color
)
