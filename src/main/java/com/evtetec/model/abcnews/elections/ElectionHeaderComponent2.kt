/*
 * Holds an election header card made of an optional header, badge and date. It sits on the ad card
 * base with the same id, tags, context and update fields as the other components in this package.
 */
package com.evtetec.model.abcnews.elections

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Badge2
import com.evtetec.model.core.DateInfo
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Header2
import com.evtetec.prism.card.Card2

@Immutable
data class ElectionHeaderComponent2(
    override val id: String,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null,
    val header: Header2?,
    val badge: Badge2?,
    val date: DateInfo?
) : Card2.AdCard.AdCardBase() {

    /**
     * Prints the alias name instead of the class name, then each property in declaration order.
     */
    override fun toString(): String {
        return "ElectionHeaderComponent(id=$id, tags=$tags, context=$context, updates=$updates, header=$header" +
            ", badge=$badge, date=$date)"
    }
}

/** The name some callers use for [ElectionHeaderComponent2]. */
typealias ElectionHeaderComponent = ElectionHeaderComponent2
