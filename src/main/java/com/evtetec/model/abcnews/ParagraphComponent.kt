/*
 * Wraps a single Paragraph as an ad-card component carrying id, tags, context and optional
 * FastcastMessage updates, and gives it a second name through the typealias below.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Paragraph
import com.evtetec.prism.card.Card2.AdCard

data class ParagraphComponent(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val paragraph: Paragraph
) : AdCard.AdCardBase()

/** The name some callers use for [ParagraphComponent]. */
typealias AbcParagraphComponentDetail = ParagraphComponent
