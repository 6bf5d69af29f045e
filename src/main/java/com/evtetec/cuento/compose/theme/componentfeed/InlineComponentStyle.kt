/*
 * Holds the layout and styling values for an inline component in one immutable data class. It
 * covers the root and inner horizontal paddings, the image width, text styles for the title,
 * metadata and duration badge, and the styles for the media, purchase and availability badges, the
 * image border, the download status and the progress bar.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.AvailabilityBadgeStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DownloadStatusStyle
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeStyle

@Immutable
data class InlineComponentStyle(

    val rootPaddingValues: PaddingValues,

    val internalHorizontalPaddingValues: PaddingValues,

    val imageWidth: Dp,

    val title: CuentoTextStyle,

    val metadata: CuentoTextStyle,

    val mediaBadgeStyle: BadgeStyle,

    val purchaseBadgeStyle: PurchaseBadgeStyle,

    val imageStyle: BorderStyle,

    val durationBadge: CuentoTextStyle,

    val availabilityBadge: AvailabilityBadgeStyle,

    val downloadStatusStyle: DownloadStatusStyle,

    val progressBarStyle: ProgressBarStyle,

    val wrapCenter: Boolean = false,
)
