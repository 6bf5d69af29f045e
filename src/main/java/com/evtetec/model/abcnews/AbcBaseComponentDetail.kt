/*
 * Supplies a base for component details that fixes the AdCardBase update message to null and the
 * tags and context to empty collections.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

abstract class AbcBaseComponentDetail : Card2.AdCard.AdCardBase() {
    override val updates: FastcastMessage? = null
    override val tags: List<String> = emptyList()
    override val context: Map<String, String> = emptyMap()

}

/** The name some callers use for [AbcBaseComponentDetail]. */
typealias BaseComponentDetail = AbcBaseComponentDetail
