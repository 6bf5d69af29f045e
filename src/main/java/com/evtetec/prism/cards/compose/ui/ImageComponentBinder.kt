/*
 * Renders an ad card's divider detail as a tappable image with its caption and credit stacked
 * beneath it in a top-aligned column. A "decoration:edgeToEdge" tag on the detail chooses between
 * the edge-to-edge modifier and clipping to the themed shape. Image options start from the
 * injected defaults with fill-width scaling and the credit as content description. Taps go through
 * dispatchClick, which forwards the detail's tap URI to the injected handler.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.helper.asRatioOrDefault
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.defaultImageOptions

/**
 * The handler receives every click action, and imageOptions is only the base that each render
 * copies from.
 */
class ImageComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val imageOptions: ImageOptions = defaultImageOptions(),
) : CardRenderer.StandardCardRenderer<Card2.AdCard.Divider> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.Divider>) {
        val image = componentData.detail.image
        // Only this exact tag string enables edge-to-edge; any other tag leaves the image clipped.
        val edgeToEdge = componentData.detail.tags.contains("decoration:edgeToEdge")
        // remember is keyed on the image credit, so these options are rebuilt when the credit
        // changes while this call stays in the composition.
        val options = remember(image.credit) {
            // copy keeps every other field of the injected options and overrides only scaling and
            // description.
            imageOptions.copy(
                contentScale = ContentScale.FillWidth,
                contentDescription = image.credit,
            )
        }

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The aspect ratio is the image's own ratio, or Ratio.DEFAULT when that is null.
            CuentoImage(
                image = image,
                modifier = Modifier
                    .applyEdgeToEdge(edgeToEdge)
                    .let {
                        // Edge-to-edge images are not clipped to the themed shape
                        if (!edgeToEdge) {
                            it.clip(CuentoComponentFeedThemeAccessor.style.tabBarStyle.paddedShape)
                        } else {
                            it
                        }
                    }
                    .testTag("image"),
                aspectRatio = image.ratio ?: AspectRatio.Ratio.DEFAULT,
                defaultAspectRatio = image.ratio.asRatioOrDefault(null) ?: AspectRatio.Ratio.DEFAULT,
                contentOptions = options,
                onClick = { dispatchClick(componentData) },
            )
            // Caption and credit follow the image in this order.
            CaptionText(componentData.detail.caption)
            CreditText(image.credit)
        }
    }

    /**
     * When the detail has no tap URI, a click does nothing and the handler is never called.
     */
    private fun dispatchClick(componentData: ComponentData<Card2.AdCard.Divider>) {
        componentData.detail.tapAction?.let { uri ->
            actionHandler(
                ComponentAction(
                    ComponentAction.Action(uri = uri),
                    componentData,
                ),
            )
        }
    }
}
