/*
 * Describes a lead immersive photo component that inherits null updates and empty tags and context
 * from AbcBaseComponentDetail, and hands its content reference to card code as the model.
 */
package com.evtetec.model.abcnews

import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.MediaOverlayContent
import com.evtetec.prism.card.CardModelProvider

data class AbcLeadImmersivePhotoComponentDetail(
    val mediaRatio: AspectRatio,
    val content: ModelReference<*>,
    override val id: String,
    val isEdgeToEdge: Boolean,
    val mediaOverlayContent: MediaOverlayContent?,
    val imageUrl: String?
) : AbcBaseComponentDetail(),
    CardModelProvider {
    /**
     * id3 returns the same value as id.
     */
    val id3: String
        get() = id
    override val model: ModelReference<*>
        get() = content
}

/** The name some callers use for [AbcLeadImmersivePhotoComponentDetail]. */
typealias LeadImmersivePhotoComponentDetail = AbcLeadImmersivePhotoComponentDetail
