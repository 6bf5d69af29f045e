/*
 * Composable pieces of an immersive card: a vertical gradient overlay, a full-size cropped
 * thumbnail, and three text elements for metadata, secondary text and title. The text elements
 * take their colors from an ImmersiveComponentColorScheme. Metadata and secondary text take their
 * style and padding from ImmersiveComponentStyle, while the title takes both from its caller. Each
 * piece sets a test tag so UI tests can find it, and the pieces share no state, so callers combine
 * them in any layout.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentStyle
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentColorScheme
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

/**
 * The height fraction applies to the parent's max height, so with fullHeight false a 400dp parent
 * gives a 200dp band. The gradient runs top to bottom through gradientColors in list order.
 */
@Composable
internal fun ImmersiveGradientOverlay(fullHeight: Boolean = false, gradientColors: List<Color>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(if (fullHeight) 1f else .5f)
            .background(
                Brush.verticalGradient(
                    gradientColors,
                ),
            ),
    )
}

/**
 * Crop scales the image to cover both dimensions and clips the overflow. Alignment chooses which
 * part of the image stays visible, so Alignment.TopCenter keeps the top edge.
 */
@Composable
internal fun ImmersiveThumbnail(imageUrl: String?, alignment: Alignment = Alignment.Center) {
    CuentoImage(
        url = imageUrl,
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("immersiveCardThumbnail"),
        options = ImageOptions(
            alignment = alignment,
            contentScale = ContentScale.Crop,
            contentDescription = stringResource(CardStrings.immersiveThumbnailContentDescription),
        ),
    )
}

/**
 * The test tag comes before the padding, so the tagged node's bounds include the padding.
 * SecondaryText uses the reverse order, and tests that check bounds will see that difference.
 */
@Composable
internal fun MetaDataText(
    text: String,
    immersiveTextStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    cuentoStringText(
        modifier = Modifier
            .testTag("immersiveCardMetadata")
            .padding(immersiveTextStyle.metaData.padding),
        text = text,
        style = immersiveTextStyle.metaData,
        color = immersiveCardColorScheme.metaData,
    )
}

/**
 * Text longer than the style's maxLines is cut off with an ellipsis instead of growing the card.
 */
@Composable
internal fun SecondaryText(
    text: String,
    immersiveTextStyle: ImmersiveComponentStyle,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    Text(
        text,
        modifier = Modifier
            .padding(immersiveTextStyle.secondaryText.padding)
            .testTag("immersiveCardSecondaryText"),
        color = immersiveCardColorScheme.secondaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = immersiveTextStyle.secondaryText.maxLines,
        style = immersiveTextStyle.secondaryText.textStyle,
    )
}

/**
 * The color always comes from the scheme's title slot, whatever textStyle is passed.
 */
@Composable
internal fun TitleText(
    text: String,
    textStyle: CuentoTextStyle,
    endPadding: Dp,
    immersiveCardColorScheme: ImmersiveComponentColorScheme,
) {
    // The caller supplies the style and end padding rather than taking them from ImmersiveComponentStyle;
    // endPadding keeps room free after the title.
    cuentoStringText(
        modifier = Modifier
            .padding(end = endPadding)
            .testTag("immersiveCardTitle"),
        text = text,
        style = textStyle,
        color = immersiveCardColorScheme.title,
    )
}
