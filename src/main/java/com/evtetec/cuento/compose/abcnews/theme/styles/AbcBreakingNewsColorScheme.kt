package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.CardColor

/**
 * Class containing colors used for the breaking news component
 * @param cardColor Card styles
 * @param primaryText The primary text color
 * @param timestamp Timestamp text color
 * @param breakingNewsBadge Badge styles for breaking news
 * @param developingNewsBadge Badge styles for developing news
 */
@Immutable
data class AbcBreakingNewsColorScheme(
    val cardColor: CardColor,
    val primaryText: Color,
    val timestamp: Color,
    val breakingNewsBadge: BackgroundContentColor,
    val developingNewsBadge: BackgroundContentColor,
)
