/*
 * Defines an empty-node card that holds a title and an optional group card section header, and
 * provides no card model.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.prism.card.Card2

data class EmptyNodeComponentDetail(
    override val id: String,
    val title: String,
    val header: GroupCardSection2?,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase() {
    /**
     * Prints under an Abc-prefixed name. A null header appears as the text null.
     */
    override fun toString(): String {
        return "AbcEmptyNodeComponentDetail(" +
                "id=$id, " +
                "title=$title, " +
                "header=$header, " +
                "tags=$tags, " +
                "context=$context, " +
                "updates=$updates)"
    }
}
