/*
 * Lays the product out in a column of image pager, title, price, optional description and CTA
 * button, with the offers dialog composed outside the column. The remembered showOffers flag is
 * the only state linking the button and the dialog. The button sets it when there are several
 * offers, and dismissing the dialog or picking an offer clears it. Both the single-offer path and
 * the dialog path leave through openOffer.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.model.abcnews.AbcShopEmbedComponentDetail
import com.evtetec.model.abcnews.ShopEmbedComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders a shop embed product with the helpers of ShopEmbedHelpers.kt: its images (paged, with an
 * indicator when there are several), title, price and description, and a button. The button opens
 * the only offer's url through the browser navigator, or lists the offers in OffersDialog when there
 * are several; a tapped offer opens its url the same way.
 */
class AbcShopEmbedComponentDetailBinder(
    private val browserNavigator: DetailNavigator,
) : CardRenderer.StandardCardRenderer<ShopEmbedComponentDetail> {

    /**
     * Wraps the url in DetailArguments for the browser navigator; it is the only place the binder
     * navigates.
     */
    private fun openOffer(url: String) {
        browserNavigator.navigate(Arguments.DetailArguments(url))
    }

    @Composable
    override fun Render(componentData: ComponentData<ShopEmbedComponentDetail>) {
        val product = componentData.detail.content.value
        // The flag is held with remember, so it lasts across recompositions while this Render
        // stays in the composition.
        var showOffers by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("shopEmbed"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ProductImages(product)
            titleText(product.title, null)
            // Copying discountPrice to a local lets the isNullOrEmpty check smart-cast it to
            // non-null. A null or empty list shows the no-deal price instead.
            val discountPrice = product.discountPrice
            if (!discountPrice.isNullOrEmpty()) {
                showPriceDeal(product.normalPrice.toImmutableList(), discountPrice.toImmutableList())
            } else {
                showPriceNoDeal(product)
            }
            // A null description adds nothing to the column.
            product.description?.let { descriptionText(it) }
            // The tap depends on the offer count. One offer opens its url directly, two or more
            // open the dialog, and zero does nothing.
            Button(
                modifier = Modifier
                    .widthIn(min = AbcNewsThemeAccessor.style.shopEmbed.ctaButtonMinWidth)
                    .testTag("shopEmbedCtaButton"),
                onClick = {
                    val offers = product.offers
                    if (offers.size == 1) openOffer(offers.first().url) else if (offers.isNotEmpty()) showOffers = true
                },
            ) {
                Text(product.ctaTitle)
            }
        }

        if (showOffers) {
            // A null vendor gives an empty subtitle. Choosing an offer clears the flag before
            // navigating, so the dialog closes.
            OffersDialog(
                title = product.title,
                subtitle = product.vendor.orEmpty(),
                offers = product.offers,
                onDismissRequest = { showOffers = false },
                onOfferClicked = { url ->
                    showOffers = false
                    openOffer(url)
                },
            )
        }
    }

    @Composable
    private fun ProductImages(product: AbcShopEmbedComponentDetail.Product) {
        val images = product.thumbnails
        // With no thumbnails nothing is drawn, not even the Box, so the title comes first.
        if (images.isEmpty()) return
        // Only an AspectRatio.Ratio sets the shape: width 4 and height 3 give 1.333f. Any other
        // kind falls back to 1f, a square.
        val ratio = (product.mediaAspectRatio as? AspectRatio.Ratio)?.let { it.width.toFloat() / it.height } ?: 1f
        // The page count comes from a lambda, so the pager reads images.size when it needs it.
        val pagerState = rememberPagerState { images.size }
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(ratio)) {
            HorizontalPager(state = pagerState, modifier = Modifier.testTag("shopEmbedImages")) { page ->
                CuentoImage(
                    url = images[page].url,
                    modifier = Modifier.fillMaxWidth().aspectRatio(ratio),
                    options = ImageOptions(contentScale = ContentScale.Fit),
                )
            }
            // The indicator is drawn in the same Box after the pager, so it sits over the images.
            // It appears only with two or more images.
            if (images.size > 1) {
                pageIndicator(images.size, pagerState)
            }
        }
    }
}
