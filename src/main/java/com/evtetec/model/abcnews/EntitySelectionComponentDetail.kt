/*
 * Defines a card built around one content-tag instance reference, which it exposes unchanged as
 * its card model.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * Because content is typed as an instance reference of ContentTag, this card's model is never the
 * unknown reference that the breaking-news card can fall back to.
 */
data class EntitySelectionComponentDetail(
    override val id: String,
    val content: ModelReference.InstanceReference<ContentTag>,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {

    /**
     * The getter narrows the return type and reads content on each access, so model is the same
     * object as content, including after copy().
     */
    override val model: ModelReference.InstanceReference<ContentTag>
        get() = content

    // Includes the content.
    override fun toString(): String {
        return "AbcEntitySelectionComponentDetail(" +
                "id=$id, " +
                "content=$content, " +
                "tags=$tags, " +
                "context=$context, " +
                "updates=$updates)"
    }
}
