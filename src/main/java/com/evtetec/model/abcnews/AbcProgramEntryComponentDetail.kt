package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

/**
 * Abc program entry component detail
 */
data class AbcProgramEntryComponentDetail(
    override val id: String,
    val title: String,
    val badge: String?,
    val timestamp: String?,
    val label: String?,
    val showDivider: Boolean,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase()

/** The name some callers use for [AbcProgramEntryComponentDetail]. */
typealias ProgramEntryComponentDetail = AbcProgramEntryComponentDetail
