/*
 * Describes a badge card with text and a style, built on the ad card base, with tags, context and
 * updates defaulting to empty or null.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2.AdCard.AdCardBase

data class AbcBadgeComponentDetail(
    override val id: String,
    val primaryText: String,
    val style: BadgeStyle,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : AdCardBase() {
    enum class BadgeStyle { BREAKING_NEWS, LIVE, PINNED, UNKNOWN }
}
