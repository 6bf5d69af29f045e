package com.evtetec.model.abcnews.article

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

/**
 * Card detail holding a titled list of [AbcArticleEmbedResource] items
 */
data class AbcArticleListComponentDetail(
    override val id: String,
    val title: String,
    val resources: List<AbcArticleEmbedResource>,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase()
