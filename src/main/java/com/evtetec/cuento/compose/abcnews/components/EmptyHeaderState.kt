package com.evtetec.cuento.compose.abcnews.components

import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

// Placeholder with an empty id, no tags, no context and no updates
object EmptyHeaderState : Card2.AdCard.AdCardBase() {
    /**
     * As an object, every use shares this one instance and equals only itself.
     */
    override val id: String
        get() = ""
    override val tags: List<String>
        get() = emptyList()
    override val context: Map<String, String> get() = emptyMap()
    override val updates: FastcastMessage? = null
}
