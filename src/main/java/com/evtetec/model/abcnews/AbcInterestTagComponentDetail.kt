/*
 * Holds an interest-tag card whose content points at a ContentTag instance, with tags, context and
 * updates defaulting to empty or null when not given.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

data class AbcInterestTagComponentDetail(
    override val id: String,
    val content: ModelReference.InstanceReference<ContentTag>,

    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    val id3: String
        get() = id
    /**
     * Card code that reads the model through CardModelProvider gets the typed ContentTag reference
     * held in content.
     */
    override val model: ModelReference.InstanceReference<ContentTag>
        get() = content
}
