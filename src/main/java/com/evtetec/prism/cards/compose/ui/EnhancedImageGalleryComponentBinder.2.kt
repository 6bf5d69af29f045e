package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.componentfeed.CardTypography
import com.evtetec.cuento.compose.theme.componentfeed.ImmersiveComponentColorScheme
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

@Composable
private fun ImageGallerySecondaryText(
    text: String,
    typography: CardTypography,
    colorScheme: ImmersiveComponentColorScheme,
) {
    // Blank text renders nothing, not even the 8dp spacer, so no empty gap is left above the next
    // section.
    if (text.isBlank()) return

    CardSections.secondaryText(
        text = text,
        typography = typography,
        colorScheme = colorScheme,
    )
    Spacer(
        modifier = Modifier.height(8.dp),
    )
}

@Composable
internal fun ImmersiveImageGalleryThumbnail(
    url: String,
) {
    // The image fills both dimensions and is cropped. It stays anchored to the top, so the upper
    // part of the image stays visible when its aspect ratio differs.
    CuentoImage(
        url = url,
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .testTag("immersiveCardThumbnail"),
        options = ImageOptions(
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
            contentDescription = stringResource(CardStrings.thumbnailContentDescription),
        ),
    )
}
