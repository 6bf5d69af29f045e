/*
 * Models a shop embed as ad card data whose content is a reference to a product instance. Through
 * CardModelProvider the card exposes that same reference as its model. The nested types hold the
 * product's prices, date window and offers.
 */
package com.evtetec.model.abcnews

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.PathType
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * Abc Shop's embed component detail
 */
data class AbcShopEmbedComponentDetail(
    override val id: String,
    val content: ModelReference.InstanceReference<Product>,
    override val tags: List<String>,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * Simply returns content, so the model and the content are always the same reference.
     */
    override val model: ModelReference.InstanceReference<Product>
        get() = content


    /**
     * Identifiable through its id; normalPrice is required while discountPrice may be null, and
     * the code sets no rule linking their lengths.
     */
    @Immutable
    data class Product(
        override val id: String,
        val title: String,
        val category: String?,
        val type: String?,
        val thumbnails: List<Image2>,
        val discountPrice: List<Double>?,
        val normalPrice: List<Double>,
        val dates: Dates?,
        val discountBadge: String?,
        val vendor: String?,
        val additionalPriceDetails: String?,
        val additionalPromoDetails: String?,
        val description: String?,
        val ctaTitle: String,
        val offers: List<Offer>,
        val mediaAspectRatio: AspectRatio?,
        val displayCountdown: Boolean?,
    ) : Identifiable

    /**
     * Only format is required; the dates stay unparsed strings and may be null, as may semantics.
     */
    @Immutable
    data class Dates(
        val startDate: String?,
        val endDate: String?,
        val semantics: PathType?,
        val format: String
    )

    /**
     * Only url is required; each other field may be null.
     */
    @Immutable
    data class Offer(
        val title: String?,
        val subheading: String?,
        val price: Double?,
        val url: String,
        val storeIconUrl: String?
    )
}

/** The name some callers use for [AbcShopEmbedComponentDetail]. */
typealias ShopEmbedComponentDetail = AbcShopEmbedComponentDetail
