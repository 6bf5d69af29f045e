/*
 * Holds one shop embed's display and pricing fields for Moshi to build from JSON.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Description
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

/**
 * title, thumbnails, ctaTitle and offers are non-nullable, so JSON lacking them cannot produce an
 * instance; every other field accepts null.
 */
@JsonClass(generateAdapter = true)
data class ShopEmbed(
    val title: String,
    val category: String?,
    val type: String?,
    val thumbnails: List<Thumbnail>,
    val discountPrice: List<Double>?,
    val normalPrice: List<Double>?,
    val dates: Dates?,
    val vendor: String?,
    val additionalPriceDetails: String?,
    val additionalPromoDetails: String?,
    val discountBadge: Badge?,
    val description: Description?,
    val ctaTitle: String,
    val offers: List<Offer>,
    val mediaAspectRatio: String?,
    val displayCountdown: Boolean?,
)
