/*
 * Groups the spacing and text styles for content laid over immersive media, covering the title and
 * subtitle, the call-to-action and play buttons, and the gradient's padding.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Marked immutable so Compose can treat equal instances as unchanged and skip recomposing readers
 * of this style.
 */
@Immutable
data class AbcImmersiveMediaOverlayContentStyle(
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val spaceBetweenTitleSubtitle: Dp,
    val spaceTopCtaButton: Dp,
    val ctaButtonStartPadding: Dp,
    val playButtonPadding: Dp,
    val ctaButtonEndPadding: Dp,
    val ctaButtonMinHeight: Dp,
    val playButtonMinWidthHeight: Dp,
    val titleTextStyle: TextStyle,
    val subtitleTextStyle: TextStyle,
    val gradientVerticalPadding: Dp
)
