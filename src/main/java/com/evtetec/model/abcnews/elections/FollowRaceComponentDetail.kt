/*
 * Describes a follow-race card with a required election header, a list of column paragraphs and an
 * optional interest tag. It exposes a reference to a content tag as the model it provides.
 */
package com.evtetec.model.abcnews.elections

import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Header2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Paragraph2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

data class FollowRaceComponentDetail(
    override val id: String,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null,
    val electionHeader: Header2,
    val columns: List<Paragraph2>,
    val interestTag: ContentTag?,
    private val content: ModelReference<ContentTag>
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * Keeps content private and hands it out only through the provider's model property, so
     * callers reach it by that one name.
     */
    override val model: ModelReference<ContentTag> get() = content
}
