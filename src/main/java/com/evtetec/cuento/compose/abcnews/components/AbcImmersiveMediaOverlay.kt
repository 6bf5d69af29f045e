/*
 * Draws the text, call-to-action and play controls laid over immersive media, with an optional
 * gradient behind them. AbcImmersiveMediaOverlay turns the content's overlay position and text
 * alignment into Compose alignments. The position decides both which side the gradient covers and
 * where the text column sits, so the two stay in step. Every size, padding, text style and color
 * is read from AbcNewsThemeAccessor's immersive video lead card style and its immersive color
 * schemes.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.TopCenter
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.ButtonContent
import com.evtetec.cuento.compose.components.CuentoButton
import com.evtetec.cuento.compose.components.Edge
import com.evtetec.cuento.compose.components.defaultButtonStyle
import com.evtetec.cuento.compose.theme.components.ButtonColors2
import com.evtetec.cuento.compose.theme.components.InteractiveColor
import com.evtetec.model.media.MediaOverlayContent
import com.evtetec.model.media.OverlayPosition
import com.evtetec.model.media.TextAlignment

@Composable
fun AbcImmersiveMediaOverlay(
    mediaOverlayContent: MediaOverlayContent,
    modifier: Modifier = Modifier,
    showGradient: Boolean = true,
    showPlayButton: Boolean = false,
    onCtaClick: () -> Unit = ::ignoreAction,
    onPlayClick: () -> Unit = ::ignorePlayAction,
) {
    // This value only feeds MediaGradient, where it picks the gradient's shape. For example,
    // OverlayPosition.Bottom becomes BottomCenter, which gives a bottom gradient padded at the
    // top.
    val contentAlignment = mediaOverlayContent.overlayPosition.toAlignment()
    val textAlignment = mediaOverlayContent.overlayTextAlignment.toTextAlign()
    // The gradient is composed before the Box and gets the same caller modifier as the column, so
    // both are sized by the same constraints.
    if (showGradient) {
        MediaGradient(modifier, contentAlignment)
    }
    val style = AbcNewsThemeAccessor.style
    val metrics = style.immersiveVideoLeadCardStyle

    Box(contentAlignment = TopStart) {
        // The vertical arrangement moves the whole text block to the top, center or bottom.
        // Horizontal alignment stays Start because the centering comes from TextAlign on
        // full-width Text, not from the column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    horizontal = metrics.horizontalPadding,
                    vertical = metrics.verticalPadding
                )
                .testTag("immersiveMediaOverlay"),
            verticalArrangement = mediaOverlayContent.overlayPosition.toVerticalArrangement(),
            horizontalAlignment = Alignment.Start,
        ) {
            TextContent(
                mediaOverlayContent.title,
                mediaOverlayContent.subtitle,
                textAlignment
            )
            // The button appears whenever actionTitle is non-null, so an empty string still shows
            // a button with only the icon. The spacer is added only together with the button, so
            // no gap is left when there is no action.
            mediaOverlayContent.actionTitle?.let {
                Spacer(Modifier.size(metrics.spaceTopCtaButton))
                CtaButton(textAlignment, it, onCtaClick)
            }
        }
        if (showPlayButton) {
            // The play button is composed after the column inside the same Box, so it is drawn
            // above the text. It always gets fixed 10.dp arguments and its own test tag.
            AutoPlayOffPlayButton(10.dp, 10.dp, onPlayClick, "immersivePlayPlayAction")
        }
    }
}

/**
 * No-op default, so a caller that doesn't handle CTA clicks can leave that parameter out.
 */
private fun ignoreAction() {
    // do nothing, default action
}

private fun ignorePlayAction() {
    // do nothing, default action
}

@Composable
private fun CtaButton(
    textAlignment: TextAlign,
    text: String,
    onClick: () -> Unit
) {
    // Only TextAlign.Center centers the button. Every other alignment, including Start from
    // Leading, keeps it at the row's start to line up with the text.
    val horizontalArrangement =
        if (textAlignment == TextAlign.Center) Arrangement.Center else Arrangement.Start
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.Top
    ) {
        val colors = AbcNewsThemeAccessor.colorScheme.immersiveLeadCTAButton
        val metrics = AbcNewsThemeAccessor.style.immersiveVideoLeadCardStyle
        // The minimum height is only a floor, so a label longer than one line can make the button
        // taller.
        val additionalModifier =
            Modifier.defaultMinSize(minHeight = metrics.ctaButtonMinHeight)
        // This packs the theme's four CTA colors into enabled and disabled pairs for the container
        // and the content.
        val buttonColor =
            ButtonColors2(
                container = InteractiveColor(
                    enabled = colors.containerColor,
                    disabled = colors.disabledContainerColor
                ),
                content = InteractiveColor(
                    enabled = colors.contentColor,
                    disabled = colors.disabledContentColor
                )
            )
        val image = ImageVector.vectorResource(id = AbcResources.ctaIcon)
        // The icon sits after the text. Only contentPadding is replaced in the default button
        // style, so its other settings stay as they are.
        CuentoButton(
            modifier = additionalModifier,
            buttonType = ButtonContent.IconTextContent(
                icon = image,
                text = text,
                iconAlign = Edge.END
            ),
            style = defaultButtonStyle().copy(
                contentPadding = PaddingValues(
                    start = metrics.ctaButtonStartPadding,
                    end = metrics.ctaButtonEndPadding
                )
            ),
            buttonColors = buttonColor,
            onClick = onClick
        )
    }
}

@Composable
private fun TextContent(
    title: String,
    subtitle: String,
    textAlignment: TextAlign
) {
    val colors = AbcNewsThemeAccessor.colorScheme.immersiveMediaOverlay
    val metrics = AbcNewsThemeAccessor.style.immersiveVideoLeadCardStyle
    // The title always renders, even when it is empty, and it is cut off with an ellipsis after
    // four lines.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = title,
        color = colors.title,
        textAlign = textAlignment,
        overflow = TextOverflow.Ellipsis,
        maxLines = 4,
        style = metrics.titleTextStyle,
    )
    // A subtitle that is empty or only whitespace is skipped together with its spacer, so the
    // title isn't followed by a stray gap.
    if (subtitle.isNotBlank()) {
        Spacer(Modifier.size(metrics.spaceBetweenTitleSubtitle))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = subtitle,
            color = colors.subTitle,
            textAlign = textAlignment,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            style = metrics.subtitleTextStyle,
        )
    }
}

@Composable
fun MediaGradient(modifier: Modifier, alignment: Alignment) {
    val accessor = AbcNewsThemeAccessor
    val metrics = accessor.style.immersiveVideoLeadCardStyle
    val colorScheme = accessor.colorScheme.immersiveMediaOverlay
    val paddingTop: Dp
    val paddingBottom: Dp

    // For TopCenter, padding is added at the bottom, so the gradient stops gradientVerticalPadding
    // short of the bottom edge. BottomCenter mirrors this by padding the top. Any other alignment,
    // such as Center, gets no padding.
    when (alignment) {
        TopCenter -> {
            paddingTop = 0.dp
            paddingBottom = metrics.gradientVerticalPadding
        }

        BottomCenter -> {
            paddingTop = metrics.gradientVerticalPadding
            paddingBottom = 0.dp
        }

        else -> {
            paddingTop = 0.dp
            paddingBottom = 0.dp
        }
    }

    val gradientModifier = modifier
        .padding(top = paddingTop, bottom = paddingBottom)
        .testTag("mediaOverlayGradient")

    // Top and bottom use vertical gradients from their own color lists, and any other alignment
    // uses one flat color. The transparent Surface with empty content only shows the background.
    when (alignment) {
        TopCenter -> Surface(
            gradientModifier.background(
                brush = Brush.verticalGradient(
                    colors = colorScheme.topGradientColors
                )
            ), color = Color.Transparent
        ) {}
        BottomCenter -> Surface(
            gradientModifier.background(
                brush = Brush.verticalGradient(
                    colors = colorScheme.bottomGradientColors
                )
            ), color = Color.Transparent
        ) {}
        else -> Surface(
            gradientModifier
                .background(colorScheme.centeredGradientBackgroundColor),
            color = Color.Transparent
        ) {}
    }
}

/**
 * The when is exhaustive with no else branch, so adding a new OverlayPosition value will fail to
 * compile here until it is mapped.
 */
@Composable
fun OverlayPosition.toAlignment(): Alignment {
    return when (this) {
        OverlayPosition.Top -> TopCenter
        OverlayPosition.Center -> Alignment.Center
        OverlayPosition.Bottom -> BottomCenter
    }
}

/**
 * Leading maps to Start, which Compose flips for right-to-left layouts.
 */
@Composable
fun TextAlignment.toTextAlign(): TextAlign {
    return when (this) {
        TextAlignment.Leading -> TextAlign.Start
        TextAlignment.Center -> TextAlign.Center
    }
}

/**
 * This matches toAlignment case by case, so the column's placement agrees with the gradient's
 * side.
 */
@Composable
fun OverlayPosition.toVerticalArrangement(): Arrangement.Vertical =
    when (this) {
        OverlayPosition.Top -> Arrangement.Top
        OverlayPosition.Center -> Arrangement.Center
        OverlayPosition.Bottom -> Arrangement.Bottom
        else -> Arrangement.Top
    }
