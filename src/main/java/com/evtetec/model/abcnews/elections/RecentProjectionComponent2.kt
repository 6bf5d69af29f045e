/*
 * Describes a card listing recent projections next to a not-yet-projected block; both are
 * optional, and unlike the live activity toggle card it exposes no card model.
 */
package com.evtetec.model.abcnews.elections

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

@Immutable
data class RecentProjectionComponent2(
    override val id: String,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null,
    val recentProjections: List<Projection2>?,
    val notYetProjected: NotYetProjected2?
) : Card2.AdCard.AdCardBase() {
    /**
     * Names the class without the 2 suffix, matching the typealias.
     */
    override fun toString(): String =
        "RecentProjectionComponent(id=$id, tags=$tags, context=$context, updates=$updates, " +
            "recentProjections=$recentProjections, notYetProjected=$notYetProjected)"
}

/** The name some callers use for [RecentProjectionComponent2]. */
typealias RecentProjectionComponent = RecentProjectionComponent2
