/*
 * Holds the data for a live-now airing card: an id, a title, an optional logo and a
 * dark-background flag that defaults to true. The tags, context and updates members of AdCardBase
 * default to empty or null when they are omitted.
 */
package com.evtetec.model.abcnews.scheduleAiring

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.prism.card.Card2.AdCard.AdCardBase

data class AbcAiringLiveNowComponentDetail(
    override val id: String,
    val title: String,
    val logo: Image2?,
    val darkBackground: Boolean = true,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null
) : AdCardBase()
