package com.evtetec.model.abcnews.article

import com.evtetec.model.article.Article2
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * Card detail for an article header, backed by a [ModelReference] to the article
 */
data class AbcArticleHeaderComponentDetail(
    override val id: String,
    val content: ModelReference<Article2>,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) :
    Card2.AdCard.AdCardBase(),
    CardModelProvider {
    override val model: ModelReference<Article2>
        get() = content
}
