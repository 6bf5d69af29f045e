/*
 * Describes a lead immersive video component with the same defaults and model wiring as the photo
 * variant, plus an optional call-to-action Uri and flags for looping, inline playback, autoplay,
 * tap-to-play and ads.
 */
package com.evtetec.model.abcnews

import android.net.Uri
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.MediaOverlayContent
import com.evtetec.prism.card.CardModelProvider

data class AbcLeadImmersiveVideoComponentDetail(
    val mediaOverlayContent: MediaOverlayContent?,
    val mediaRatio: AspectRatio,
    val content: ModelReference<*>,
    override val id: String,
    val isEdgeToEdge: Boolean,
    val imageUrl: String?,
    val ctaButtonUri: Uri?,
    val loopVideo: Boolean,
    val inlinePlayable: Boolean,
    val inlineAutoplay: Boolean,
    val tapToPlayInline: Boolean,
    val noAds: Boolean,
) : AbcBaseComponentDetail(),
    CardModelProvider {
    val id3: String
        get() = id
    /**
     * The model is the content reference, with its type left as a star projection.
     */
    override val model: ModelReference<*>
        get() = content
}

/** The name some callers use for [AbcLeadImmersiveVideoComponentDetail]. */
typealias LeadImmersiveVideoComponentDetail = AbcLeadImmersiveVideoComponentDetail
