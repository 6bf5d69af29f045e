/*
 * Holds the text, badge, image border, padding, progress, overflow-button and download-status
 * styles that describe a stacked feed component.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DownloadStatusStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.cuento.compose.theme.components.ProgressBadgeStyle
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeStyle

/**
 * Most insets use DpPaddingValues, but progressBackgroundPadding uses Compose's PaddingValues, so
 * the two kinds cannot be swapped without conversion. padding and edgeToEdgePadding are separate
 * fields, so the two layouts can have different insets. As a data class, copy() changes one style
 * and keeps the rest.
 */
@Immutable
data class StackedComponentStyle(
    val title: CuentoTextStyle,
    val secondaryText: CuentoTextStyle,
    val metaData: CuentoTextStyle,
    val badge: CuentoTextStyle,
    val mediaBadge: BadgeStyle,
    val purchaseBadgeStyle: PurchaseBadgeStyle,
    val availabilityBadge: AvailabilityBadgeStyle,
    val imageStyle: BorderStyle,
    val padding: DpPaddingValues,
    val edgeToEdgePadding: DpPaddingValues,
    val progressBadgeStyle: ProgressBadgeStyle,
    val progressBackgroundPadding: PaddingValues,
    val overflowButtonStyle: OverflowButtonStyle,
    val downloadStatusStyle: DownloadStatusStyle,
)
