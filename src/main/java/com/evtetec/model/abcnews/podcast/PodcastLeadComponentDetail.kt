/*
 * Describes a podcast lead ad card with an optional thumbnail, logo and two optional text lines.
 * Its required title satisfies Titled, and its content can reference a model of any type. As a
 * CardModelProvider it returns that content as its model. Tags and context default to empty and
 * updates to null.
 */
package com.evtetec.model.abcnews.podcast

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider
import com.evtetec.prism.card.Titled

data class PodcastLeadComponentDetail constructor(
        override val id: String,
        val thumbnail: Image2?,
        val logo: Image2?,
        val primaryText: String?,
        val secondaryText: String?,
        override val tags: List<String> = emptyList(),
        override val title: String,
        val content: ModelReference<*>,
        override val context: Map<String, String> = emptyMap(),
        override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), Titled, CardModelProvider {
    /**
     * Returns content unchanged; the star projection lets this card reference a model of any type.
     */
    override val model: ModelReference<*>
        get() = content

    override fun toString(): String {
        // Lists all ten constructor properties under an Abc-prefixed label instead of the
        // data-class default.
        return "AbcPodcastLeadComponentDetail(id=$id, thumbnail=$thumbnail, logo=$logo, primaryText=$primaryText, secondaryText=$secondaryText, tags=$tags, title=$title, content=$content, context=$context, updates=$updates)"
    }
}
