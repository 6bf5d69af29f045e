package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.AspectRatio

/**
 * Defines ABC-specific cosmetic properties the Prism `ShowLeadComponent` uses while configuring itself.
 *
 * @property title Defines the text style configuration for the show's name.
 * @property titlePadding Defines the padding values applied to the show's name.
 * @property componentAspectRatioOverride The aspect ratio of the component.
 * @property thumbnailAspectRatioOverride The aspect ratio of the thumbnail.
 */
@Immutable
data class ShowLeadComponentStyle(
    val title: CuentoTextStyle,
    val titlePadding: PaddingValues,
    val componentAspectRatioOverride: AspectRatio?,
    val thumbnailAspectRatioOverride: AspectRatio?
)
