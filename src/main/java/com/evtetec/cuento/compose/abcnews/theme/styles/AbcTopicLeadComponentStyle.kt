package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.AspectRatio

/**
 * Class containing text style and aspect ratio data used for the topic lead component.
 *
 * @property title The style to use for the topic title
 * @property componentAspectRatioOverride Optional [AspectRatio] overriding the component's aspect ratio.
 * @property thumbnailAspectRatioOverride Optional [AspectRatio] overriding the thumbnail's aspect ratio.
 */
@Immutable
data class AbcTopicLeadComponentStyle(
    val title: CuentoTextStyle,
    val componentAspectRatioOverride: AspectRatio? = null,
    val thumbnailAspectRatioOverride: AspectRatio? = null,
)
