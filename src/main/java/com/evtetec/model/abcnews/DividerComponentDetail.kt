/*
 * Defines a divider card that declares no fields beyond the id, tags, context and updates it
 * overrides from the ad card base.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

data class DividerComponentDetail(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase() {
    /**
     * Uses an Abc-prefixed name in place of the class name and prints all four properties.
     */
    override fun toString(): String {
        return "AbcDividerComponentDetail(" +
                "id=$id, " +
                "tags=$tags, " +
                "context=$context, " +
                "updates=$updates)"
    }
}
