/*
 * Bundles the text styles, media badge, image border, padding, margins and image layout defaults
 * used to draw the immersive feed component. Being a data class, two instances with the same
 * values are equal, and copy can change single fields.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.model.core.AspectRatio

/**
 * imageStyle is private, so code outside the class cannot read it. It still takes part in equals,
 * hashCode and copy like the other constructor properties. When omitted, defaultAspectRatio is 3x4
 * and imageAlignment is centered.
 */
@Immutable
data class ImmersiveComponentStyle(
    val title: CuentoTextStyle,
    val secondaryText: CuentoTextStyle,
    val metaData: CuentoTextStyle,
    val badge: CuentoTextStyle,
    val mediaBadge: BadgeStyle,
    private val imageStyle: BorderStyle,
    val padding: PaddingValues,
    val bottomContentStartMargin: Dp,
    val bottomContentMetadataPadding: DpPaddingValues,
    val titleEndMargin: Dp,
    val subscriberExclusiveMargin: Dp,
    val defaultAspectRatio: AspectRatio.Ratio = AspectRatio.Ratio._3x4,
    val imageAlignment: Alignment = Alignment.Center,
)
