/*
 * Holds the data for a titled topic lead card: primary and optional secondary text, an optional
 * thumbnail and logo, and a content reference that the card-model contract reads back as its
 * model.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider
import com.evtetec.prism.card.Titled

data class AbcTopicLeadComponentDetail(
    override val id: String,
    val thumbnail: Image2?,
    val primaryText: String,
    val secondaryText: String?,
    val logo: Image2? = null,
    override val tags: List<String> = emptyList(),
    override val title: String,
    val content: ModelReference<*>,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), Titled, CardModelProvider {
    /**
     * The model is the content reference itself, so the two are never out of step.
     */
    override val model: ModelReference<*>
        get() = content
}
