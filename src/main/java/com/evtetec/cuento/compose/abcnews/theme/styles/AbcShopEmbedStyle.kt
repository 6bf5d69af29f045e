/*
 * Bundles the text styles and sizes for a shop embed: product text, price variants, discount
 * badge, gallery page indicator and offer dialog.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Marked immutable so Compose can skip recomposition when an equal style is passed. The regular
 * price has two separate styles, one named for when a deal is present and one for when it is not.
 */
@Immutable
data class AbcShopEmbedStyle(
    val title: CuentoTextStyle,
    val credit: CuentoTextStyle,
    val normalPriceNoDeal: CuentoTextStyle,
    val normalPriceWhenDeal: CuentoTextStyle,
    val discountedPrice: CuentoTextStyle,
    val metadata: CuentoTextStyle,
    val description: CuentoTextStyle,
    val discountBadgeTitle: CuentoTextStyle,
    val ctaButtonMinWidth: Dp,
    val galleryPageTextIndicator: CuentoTextStyle,
    val galleryPageIndicatorPadding: Dp,
    val offerPrice: CuentoTextStyle,
    val offerDialogTitle: CuentoTextStyle,
    val offerDialogSubtitle: CuentoTextStyle,
    val offerDialogOfferTitle: CuentoTextStyle,
    val offerDialogOfferSubtitle: CuentoTextStyle,
)
