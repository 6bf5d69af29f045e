/*
 * Describes a podcast episode ad card that points at one Podcast2 through an instance reference.
 * Tags and context default to empty and updates to null.
 */
package com.evtetec.model.abcnews.podcast

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

data class PodcastEpisodeComponentDetail constructor(
        override val id: String,
        val content: ModelReference.InstanceReference<Podcast2>,
        override val tags: List<String> = emptyList(),
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * Hands the content reference to CardModelProvider callers, so model and content are always
     * the same reference.
     */
    override val model: ModelReference.InstanceReference<Podcast2>
        get() = content

    /**
     * Replaces the data-class string with an Abc-prefixed label while still listing all five
     * properties.
     */
    override fun toString(): String {
        return "AbcPodcastEpisodeComponentDetail(id=$id, content=$content, tags=$tags, context=$context, updates=$updates)"
    }
}
