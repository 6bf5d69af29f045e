/*
 * Lists the colors of a video component: title, subtitle, thumbnail background and placeholder
 * tint, show more/less, play button background, and a BackgroundContentColor for duration text.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
public data class AbcNewsVideoComponentColorScheme (
    val title: Color,
    val subtitle: Color,
    val durationText: BackgroundContentColor,
    val thumbnailBackground: Color,
    val thumbnailPlaceHolderColorTint: Color,
    val showMoreLess: Color,
    val playButtonBackGround: Color
)
