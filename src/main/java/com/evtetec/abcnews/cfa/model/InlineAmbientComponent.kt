/*
 * Component wrapping InlineAmbient data with optional refresh updates and tag strings, from which
 * it derives behaviour and decoration flags once at construction.
 */
package com.evtetec.abcnews.cfa.model

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineAmbientComponent(
        val type: String,
        override val data: InlineAmbient,
        val refresh: Updates? = null,
        val tags: List<String>? = emptyList()
) : Component<InlineAmbient> {
    /**
     * Each flag is true only for an exact, case-sensitive tag match, and null or empty tags leave
     * all flags false. As body properties the flags are left out of equals, but copy recomputes
     * them from the new tags.
     */
    val isAutoplay = tags?.contains("behavior:autoplay") == true
    val isInlinePlayable = tags?.contains("behavior:inline-playable") == true
    val isTapPlayInline = tags?.contains("behavior:tap:play-inline") == true
    val isEdgeToEdge = tags?.contains("decoration:edgeToEdge") == true
    val isLooping = tags?.contains("behavior:looping") == true
    val isHeadless = tags?.contains("behavior:headless") == true
}
