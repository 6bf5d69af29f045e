/*
 * Draws a stacked-card thumbnail inside a Box that is clipped to the border style's shape and
 * given its border. If an image is present, CuentoImage draws it with the caller's modifier,
 * options and click handler. Without one, a tinted placeholder vector is drawn on the scheme's
 * thumbnail background.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import com.evtetec.cuento.compose.theme.components.BorderStyle
import com.evtetec.cuento.compose.theme.components.border
import com.evtetec.cuento.compose.theme.components.clipToShape
import com.evtetec.cuento.compose.theme.componentfeed.StackedComponentColorScheme
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.Image2
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.ui.image.compose.ImageOptions

object StackedThumbnail {
    @Composable
    fun renderStackedThumbnail(
        modifier: Modifier = Modifier,
        image: Image2?,
        contentDescription: String,
        stackedCardColorScheme: StackedComponentColorScheme,
        cuentoBorderStyle: BorderStyle,
        imageOptions: ImageOptions,
        aspectRatio: AspectRatio = AspectRatio.Ratio._16x9,
        onClick: (() -> Unit)? = null
    ) {
        // The Box starts from a new Modifier, so the caller's modifier reaches only the
        // CuentoImage branch and not the clip and border.
        Box(
            modifier = Modifier
                .clipToShape(cuentoBorderStyle.shape)
                .border(
                    cuentoBorderStyle.border
                ),
            contentAlignment = Alignment.TopStart
        ) {
            if (image != null) {
                CuentoImage(
                    image = image,
                    modifier = modifier.testTag("stackedCardThumbnail"),
                    aspectRatio = image.ratio ?: AspectRatio.Fit,
                    defaultAspectRatio = aspectRatio as? AspectRatio.Ratio ?: AspectRatio.Ratio.DEFAULT,
                    contentOptions = imageOptions.copy(contentDescription = contentDescription),
                    onClick = onClick
                )
            } else {
                // The placeholder has a null content description and fills the width. Its ratio
                // comes from Fit with 16:9 passed to requireAspectRatio, so neither the modifier
                // nor the aspectRatio argument affects it.
                Image(
                    imageVector = ImageVector.vectorResource(CardColors2.placeholderThumbnail),
                    contentDescription = null,
                    modifier = Modifier
                        .testTag("stackedCardPlaceholderThumbnail")
                        .fillMaxWidth()
                        .aspectRatio(AspectRatio.Fit.requireAspectRatio(AspectRatio.Ratio._16x9))
                        .background(stackedCardColorScheme.thumbnailBackground)
                        .clickable(onClick = {
                            onClick?.invoke()
                        }),
                    colorFilter = ColorFilter.tint(stackedCardColorScheme.thumbnailPlaceholderTint)
                )
            }
        }
    }
}
