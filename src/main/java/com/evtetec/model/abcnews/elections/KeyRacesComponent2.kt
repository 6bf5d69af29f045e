/*
 * Describes a key-races card in which the header, sub-header paragraphs, Race2 rows, empty-state
 * block and footer are all nullable. It builds on the ad card base like the other components in
 * this package.
 */
package com.evtetec.model.abcnews.elections

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Header2
import com.evtetec.model.core.Paragraph2
import com.evtetec.prism.card.Card2

data class KeyRacesComponent2(
    override val id: String,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null,
    val header: Header2?,
    val subHeaders: List<Paragraph2>?,
    val rows: List<Race2>?,
    val emptyState: EmptyState2?,
    val footer: Paragraph2?,
) : Card2.AdCard.AdCardBase() {

    /**
     * Uses the alias name and lists every property, and the emptyState field is shown through
     * EmptyState2's own string form.
     */
    override fun toString(): String {
        return "KeyRacesComponent(id=$id, tags=$tags, context=$context, updates=$updates, header=$header" +
            ", subHeaders=$subHeaders, rows=$rows, emptyState=$emptyState, footer=$footer)"
    }
}

/** The name some callers use for [KeyRacesComponent2]. */
typealias KeyRacesComponent = KeyRacesComponent2
