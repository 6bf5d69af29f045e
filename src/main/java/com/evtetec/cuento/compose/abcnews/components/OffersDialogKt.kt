/*
 * Shows a modal dialog that lists shopping offers, one clickable row per offer, each with a store
 * logo, a title, an optional subheading, a price and an arrow. OffersDialog builds the dialog
 * column with a close icon, a title and a subtitle, then passes the list to OffersList. OffersList
 * spaces the rows, puts dividers between them and hands each one to OfferDetails. OfferDetails
 * uses a ConstraintLayout that pins the price block to the right edge and gives the logo-and-text
 * row the width left over to its left. Tapping a row sends that offer's url string to
 * onOfferClicked, and the close icon and the dialog's own dismiss request both call
 * onDismissRequest.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.model.abcnews.AbcShopEmbedComponentDetail.Offer
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions

// Sample offers
private val offers = listOf(
    Offer("Bee Trio",
        "Bee Trio",
        9.99,
        "https://shop-one.example/collections/all/products/bee-trio",
        "https://store-two.example/getmedia/0289d38f-1bb0-48f9-b883-cd05e19b8f98/logo_red_transparent.png"
    ),
    Offer(
        "Hudson Park Collection",
        null,
        377.40,
        "https://store-three.example/shop/product/shield-sunglasses-37mm?ID=4691558&CategoryID=3977",
        "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcRFIE4bEOLyED2bNEHibQHDVboXLjv-ppU6_x_lUtA&s"
    )
)

@Composable
private fun OffersList(
    offers: List<Offer>,
    onOfferClicked: (String) -> Unit
) {
    // Every offer gets a 16dp spacer above it, and from the second offer on a thin divider and
    // another spacer come first. Three offers therefore give two dividers, none above the first
    // row and none below the last, and an empty list draws nothing.
    offers.forEachIndexed { index, offer ->
        Spacer(modifier = Modifier.height(16.dp))
        if (index > 0) {
            HorizontalDivider(
                thickness = 0.5.dp,
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHorizontalDivider
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
        OfferDetails(offer, onOfferClicked)
    }
}

@Composable
private fun OfferDetails(offer: Offer, onOfferClicked: (String) -> Unit) {
    // The whole row is the touch target, and it reports only offer.url, so the caller never
    // receives the Offer object itself.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .testTag("shopEmbedOffersDialogVendorDetails")
            .clickable(onClick = { onOfferClicked(offer.url) })
    ) {

        // Both references are created together so that the logo row can link its end to
        // price.start. The logo reference constrains the whole logo-and-text row, not just the
        // image.
        val (logo, price) = createRefs()

        PriceAndArrowRight(price, offer)

        OfferLogoTitleSubheading(logo, price, offer)
    }
}

@Composable
private fun ConstraintLayoutScope.PriceAndArrowRight(
    price: ConstrainedLayoutReference,
    offer: Offer
) {
    Row(
        modifier = Modifier.constrainAs(price) {
            // The price Row is held to the parent's end and linked to both its top and bottom,
            // which centres it vertically in the row however tall the title and subheading become.
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A null price shows an empty text instead of removing the element. Otherwise a dollar
        // sign is put in front of whatever formatPrice returns.
        cuentoStringText(
            text = offer.price?.let { "$" + formatPrice(it) } ?: "",
            style = AbcNewsThemeAccessor.style.shopEmbed.offerPrice,
            color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline
        )

        Image(
            painter = painterResource(id = AbcResources.arrowRight),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            colorFilter = ColorFilter.tint(
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline
            )
        )
    }
}

@Composable
private fun ColumnScope.CloseIcon(onDismiss: () -> Unit) {
    // This is an extension on ColumnScope so it can use align(End) inside the dialog Column.
    // Because padding comes before clickable, the 10dp margin lies outside the tappable area.
    Box(
        modifier = Modifier
            .align(alignment = Alignment.End)
            .padding(10.dp)
            .clickable(onClick = { onDismiss() })
            .testTag("shopEmbedOffersDialogCloseButton"),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = AbcResources.close),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            colorFilter = ColorFilter.tint(
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline
            )
        )
    }
}

@Composable
private fun ConstraintLayoutScope.OfferLogoTitleSubheading(
    logo: ConstrainedLayoutReference,
    price: ConstrainedLayoutReference,
    offer: Offer
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .constrainAs(logo) {
                start.linkTo(parent.start)
                end.linkTo(price.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // With start on parent.start and end on price.start, fillToConstraints sets this
                // row's width to the gap left of the price. Long titles then ellipsize instead of
                // running under the price.
                width = Dimension.fillToConstraints
            },
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The logo is 44dp tall including 4dp of padding, and ContentScale.Fit keeps the whole
        // image visible inside that box.
        CuentoImage(
            offer.storeIconUrl,
            modifier = Modifier
                .height(44.dp)
                .padding(4.dp),
            options = ImageOptions(contentScale = ContentScale.Fit)
        )

        OfferTitleAndSubtitle(offer)
    }
}

@Composable
private fun RowScope.OfferTitleAndSubtitle(
    offer: Offer
) {
    // The text column is centred against the 44dp logo. The title and the subheading are each
    // drawn only when non-null, so an offer with neither leaves an empty column.
    Column(
        modifier = Modifier.align(alignment = Alignment.CenterVertically)
    ) {
        offer.title?.let {
            cuentoStringText(
                modifier = Modifier.padding(end = 4.dp),
                text = it,
                style = AbcNewsThemeAccessor.style.shopEmbed.offerDialogOfferTitle,
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline,
                overflow = TextOverflow.Ellipsis
            )
        }

        offer.subheading?.let {
            cuentoStringText(
                text = it,
                style = AbcNewsThemeAccessor.style.shopEmbed.offerDialogOfferSubtitle,
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleAuthor,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
fun OffersDialog(
    title: String,
    subtitle: String,
    offers: List<Offer>,
    onDismissRequest: () -> Unit,
    onOfferClicked: (String) -> Unit
) {
    // The dialog's own dismiss (back press or outside tap) goes through the same onDismissRequest
    // as the close icon.
    Dialog(onDismissRequest = { onDismissRequest() }) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AbcNewsThemeAccessor.colorScheme.shopEmbed.articleBackground)
                .padding(16.dp)
                .testTag("shopEmbedOffersDialog"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            CloseIcon(onDismissRequest)

            // The title and subtitle are always drawn, even when they are empty strings, so they
            // take space according to their style.
            cuentoStringText(
                text = title,
                style = AbcNewsThemeAccessor.style.shopEmbed.offerDialogTitle,
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline
            )

            cuentoStringText(
                text = subtitle,
                style = AbcNewsThemeAccessor.style.shopEmbed.offerDialogSubtitle,
                color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleDeck
            )

            // The list sits inside the same padded, non-scrolling Column as the header, so every
            // row is measured in that Column.
            OffersList(offers, onOfferClicked)
        }
    }
}
