/*
 * Gathers a stacked component's colors into one value: plain colors for the card, text, metadata
 * and thumbnail, plus nested schemes for badges, the edge-to-edge card and progress.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CardColor
import com.evtetec.cuento.compose.theme.components.PurchaseBadgeColorScheme

@Immutable
data class StackedComponentColorScheme(
    val cardBackground: Color,
    val title: Color,
    val secondaryText: Color,
    val metaData: Color,
    val thumbnailBackground: Color,
    val thumbnailPlaceholderTint: Color,
    val mediaBadge: BackgroundContentColor,
    val purchaseBadgeColorScheme: PurchaseBadgeColorScheme,
    val stateBadge: BackgroundContentColor,
    val availabilityBadge: BackgroundContentColor,
    val edgeToEdgeCardColor: CardColor,
    val progressColorScheme: ProgressColorScheme,
)
