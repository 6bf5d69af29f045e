/*
 * Groups every color an inline feed component uses: its thumbnail, its duration, availability,
 * media and purchase badges, the title and metadata text, the read badge, the overflow menu and
 * progress.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.LayeredContentColor
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeColorScheme

/**
 * Being a data class, equality compares all eleven fields. With the Immutable annotation, Compose
 * can therefore treat an equal copy as unchanged.
 */
@Immutable
data class InlineComponentColorScheme(
    val thumbnailBackgroundContentColor: BackgroundContentColor,
    val durationBadgeBackgroundContentColor: BackgroundContentColor,
    val titleAvailabilityBadgeBackground: Color,
    val availabilityBadgeTextColor: Color,
    val title: Color,
    val metaData: Color,
    val mediaBadgeBackgroundContentColor: BackgroundContentColor,
    val purchaseBadgeColorScheme: PurchaseBadgeColorScheme,
    val cardReadBadgeLayeredContentColor: LayeredContentColor,
    val overFlowMenuColor: Color,
    val progressColorScheme: ProgressColorScheme
)
