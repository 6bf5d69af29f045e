/*
 * Defines a breaking-news card as an immutable data class that extends the ad card base and also
 * provides a card model. The model wraps interestTag in an instance reference, or is the unknown
 * reference when interestTag is null.
 */
package com.evtetec.model.abcnews

import android.net.Uri
import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * The generated equals, hashCode and copy use only constructor properties, so model is left out of
 * equality, but copy() rebuilds model from the new interestTag.
 */
data class BreakingNewsComponentDetail(
    override val id: String,
    val badge: Badge2,
    val primaryText: String,
    val inline: InlineAction?,
    val timestamp: String,
    val interestTag: ContentTag?,
    val tapAction: Uri? = null,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {

    // Refers to the interest tag when one is set.
    override val model: ModelReference<*> =
        if (interestTag != null) ModelReference.InstanceReference(interestTag) else ModelReference.UnknownReference

    /**
     * Badge shown on the card, e.g. breaking or developing news.
     */
    enum class Badge2 {
        BREAKING_NEWS,
        DEVELOPING_NEWS,
        WEATHER_ALERT,
        WEATHER_ALERTS;
    }

    /**
     * Prints under an Abc-prefixed name rather than the class name, and lists every constructor
     * property in declaration order. Model is not printed.
     */
    override fun toString(): String {
        return "AbcBreakingNewsComponentDetail(" +
                "id=$id, " +
                "badge=$badge, " +
                "primaryText=$primaryText, " +
                "inline=$inline, " +
                "timestamp=$timestamp, " +
                "interestTag=$interestTag, " +
                "tapAction=$tapAction, " +
                "tags=$tags, " +
                "context=$context, " +
                "updates=$updates)"
    }
}
