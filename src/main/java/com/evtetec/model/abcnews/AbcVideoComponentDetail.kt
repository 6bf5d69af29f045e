/*
 * Holds the data for a video card: a content reference, an aspect ratio, flags for inline playback
 * and layout, and an optional playlist of typed video references. Like the other component
 * details, it extends the ad-card base and reports content as its model. A type alias gives it a
 * second name.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Tap2
import com.evtetec.model.media.Video2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * The five Boolean flags and mediaAspectRatio have no defaults, so every construction must pass
 * them. Index defaults to 0 and playlist to empty.
 */
data class AbcVideoComponentDetail(
    override val id: String,
    val playlistId: String? = null,
    val content: ModelReference<*>,
    val mediaAspectRatio: AspectRatio?,
    override val tags: List<String> = emptyList(),
    val inlinePlayable: Boolean,
    // If the inline is auto plays
    val inlineAutoplay: Boolean,
    val tapToPlayInline: Boolean,
    val containerId: String? = null,
    val containerByline: String? = null,
    // Onclick action
    val tapAction: Tap2? = null,
    val overrideTitle: String? = null,
    val isEdgeToEdge: Boolean,
    val sticky: Boolean,
    val index: Int = 0,
    val playlist: List<ModelReference.TypedReference<Video2>> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * This returns content unchanged, not anything taken from the playlist.
     */
    override val model: ModelReference<*>
        get() = content
}

/** The name some callers use for [AbcVideoComponentDetail]. */
typealias VideoComponentDetail = AbcVideoComponentDetail
