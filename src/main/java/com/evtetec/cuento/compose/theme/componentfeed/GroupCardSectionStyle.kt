/*
 * Describes a grouped card section: the card, a header with a title, an action text and an icon,
 * and the footer button's minimum size and top padding.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CardStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.IconStyle

/**
 * No field has a default, so every value must be given when a section style is built.
 */
@Immutable
public data class GroupCardSectionStyle(
    val cardStyle: CardStyle,
    val title: CuentoTextStyle,
    val titleBottomPadding: Dp,
    val headerHorizontalPadding: Dp,
    val headerAction: CuentoTextStyle,
    val headerActionIcon: IconStyle,
    val footerButtonMinWidth: Dp,
    val footerButtonMinHeight: Dp,
    val footerButtonTopPadding: Dp,
)
