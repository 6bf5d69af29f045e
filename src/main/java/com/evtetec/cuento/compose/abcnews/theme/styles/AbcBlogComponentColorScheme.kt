/*
 * Collects the colors of a blog component: a card color, a background-content color for the
 * thumbnail, and plain colors for badge, primary, secondary and entry chain.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CardColor

@Immutable
public data class AbcBlogComponentColorScheme(
    val cardColor: CardColor,
    val badge: Color,
    val primary: Color,
    val secondary: Color,
    val entryChain: Color,
    val thumbnail: BackgroundContentColor
)
