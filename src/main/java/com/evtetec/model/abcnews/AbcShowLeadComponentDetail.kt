package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Titled

/**
 * Abc show lead component detail
 */
data class AbcShowLeadComponentDetail(
    override val id: String,
    val thumbnail: Image2?,
    val logo: Image2?,
    val primaryText: String?,
    override val title: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), Titled

/** The name some callers use for [AbcShowLeadComponentDetail]. */
typealias ShowLeadComponentDetail = AbcShowLeadComponentDetail
