package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

/**
 * Wraps the [ShopEmbed] such that it can be handled generically
 * with the rest of the components.
 *
 */
@JsonClass(generateAdapter = true)
data class ShopEmbedComponent(
    val type: String,

    override val data: ShopEmbed,

    val refresh: Updates? = null
) : Component<ShopEmbed>
