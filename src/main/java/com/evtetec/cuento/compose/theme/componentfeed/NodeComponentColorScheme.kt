/*
 * Groups the colors a node component draws with: card background, text, icon, banners and
 * backgrounds.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.CardColor

/**
 * Only the card background is a CardColor; every other field is a plain Color.
 */
@Immutable
public data class NodeComponentColorScheme(
    internal val cardBackground: CardColor,
    internal val title: Color,
    internal val description: Color,
    internal val icon: Color,
    internal val breakingNewsTitle: Color,
    internal val breakingNewsBanner: Color,
    internal val brandedBanner: Color,
    internal val pinnedBackground: Color,
    internal val secondaryBackground: Color,
    internal val showMoreColor: Color
)
