/*
 * Component model wrapping LeadImmersive whose tags list is turned into six Boolean behaviour
 * flags at construction. refresh defaults to null and tags to an empty list, so an omitted tags
 * list leaves every flag false.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class LeadImmersiveComponent(
    val type: String,
    override val data: LeadImmersive,
    val refresh: Updates? = null,
    val tags: List<String>? = emptyList()
) : Component<LeadImmersive> {
    /**
     * Each flag needs an exact string match, and a null tags list gives false. These are body
     * properties, so data-class equals, hashCode and copy ignore them.
     */
    val autoplay: Boolean = tags?.contains("behavior:autoplay") ?: false
    val inlinePlayable: Boolean = tags?.contains("behavior:inline-playable") ?: false
    val tapPlayInline: Boolean = tags?.contains("behavior:tap:play-inline") ?: false
    val edgeToEdge: Boolean = tags?.contains("decoration:edgeToEdge") ?: false
    val looping: Boolean = tags?.contains("behavior:looping") ?: false
    val headless: Boolean = tags?.contains("behavior:headless") ?: false
}
