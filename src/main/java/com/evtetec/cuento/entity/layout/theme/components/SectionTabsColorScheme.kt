package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color scheme of the dynamic [SectionTabs] component.
 *
 * @param background Background color of the [SectionTabs] component.
 * @param selectedIndicator Selected tab indicator color.
 * @param divider Color of the divider showing under the [DSPTabRow].
 * @param tabColorScheme Color scheme of each tab.
 */
@Immutable
data class SectionTabsColorScheme(
    val background: Color,
    val selectedIndicator: Color,
    val divider: Color,
    val tabColorScheme: TabColorScheme
)
