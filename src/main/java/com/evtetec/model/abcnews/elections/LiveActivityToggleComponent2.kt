/*
 * Describes a card holding a title, a liveActivity string and a reference to tagged content, which
 * it also exposes as its card model.
 */
package com.evtetec.model.abcnews.elections

import com.evtetec.model.core.ContentTag
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * Only id, title, liveActivity and content must be passed; tags and context default to empty and
 * updates defaults to null.
 */
data class LiveActivityToggleComponent2(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val title: String,
    val liveActivity: String,
    val content: ModelReference<ContentTag>
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * Reads content each time, so model and content always hold the same reference.
     */
    override val model: ModelReference<ContentTag> get() = content

    override fun toString(): String =
        "LiveActivityToggleComponent(id=$id, tags=$tags, context=$context, updates=$updates, title=$title, " +
            "liveActivity=$liveActivity, content=$content)"
}

/** The name some callers use for [LiveActivityToggleComponent2]. */
typealias LiveActivityToggleComponent = LiveActivityToggleComponent2
