package com.evtetec.cuento.entity.layout.theme.components

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Style of the dynamic [SectionTabs] component.
 *
 * @param title The title text style for SectionTabs component.
 * @param bottomPadding Bottom padding of the tab section
 * @param indicatorHeight Height of indicator for the component
 * @param indicatorWidth Width of indicator for the component.
 * It can also be set as equal to [Dp.Unspecified] which is also the default value.
 * @param tabRowAlignment Alignment of the DSP tab row within the component.
 * @param tabRowType Type/mode of the DSP tab row component.
 * @param tabMinWidth The minimum width of a tab item. It can be set to [Dp.Unspecified]
 * which is also the default value.
 * @param tabSpacing The spacing among tabs. It can be set to [Dp.Unspecified]
 * which is also the default value.
 * @param tabRowBottomDivider Divider for [DSPTabRow] component.
 */
data class SectionTabsStyle(
    val title: CuentoTextStyle,
    val bottomPadding: Dp,
    val indicatorHeight: Dp,
    val indicatorWidth: Dp = Dp.Unspecified,
    val tabRowAlignment: Alignment = Alignment.CenterStart,
    val tabRowType: TabMode = TabMode.FixedTabMode,
    val tabMinWidth: Dp = Dp.Unspecified,
    val tabSpacing: Dp = Dp.Unspecified,
    val tabRowBottomDivider: DividerThickness = DividerThickness.DefaultThickness
)
