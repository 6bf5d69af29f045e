/*
 * Holds a scheduled airing card's id, title and program time, with the time kept as a plain String
 * and not parsed. The dark-background flag defaults to true, and tags, context and updates default
 * to empty or null.
 */
package com.evtetec.model.abcnews.scheduleAiring

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2.AdCard.AdCardBase

data class AbcScheduledAiringComponentDetail(
    override val id: String,
    val title: String,
    val programTime: String,
    val darkBackground: Boolean = true,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null
) : AdCardBase()
