/*
 * Defines an inline media card whose content reference, of any model type, serves as its card
 * model. Alongside it the card carries an aspect ratio, an edge-to-edge flag, an optional
 * call-to-action link with its text, and playback flags. A typealias gives the class a second name
 * for the same type.
 */
package com.evtetec.model.abcnews

import android.net.Uri
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider

/**
 * Unlike the other cards here, id is not the first parameter, so positional calls pass mediatRatio
 * and then content first. The spelling mediatRatio is also the name that named arguments and
 * component1() use.
 */
data class InlineAmbientComponentDetail(
    val mediatRatio: AspectRatio,
    val content: ModelReference<*>,
    override val id: String,
    val isEdgeToEdge: Boolean,
    val ctaButtonUri: Uri?,
    val ctaButtonText: String,
    val inlinePlayable: Boolean,
    val loopVideo: Boolean,
    val inlineAutoplay: Boolean,
    val tapToPlayInline: Boolean,
    val noAds: Boolean,
    override val tags: List<String> = emptyList(),
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
    ) : Card2.AdCard.AdCardBase(), CardModelProvider {

    /**
     * A getter rather than a stored field, so model always matches content.
     */
    override val model: ModelReference<*>
        get() = content

    override fun toString(): String {
        return "AbcInlineAmbientComponentDetail(" +
                "mediatRatio=$mediatRatio, " +
                "content=$content, " +
                "id=$id, " +
                "isEdgeToEdge=$isEdgeToEdge, " +
                "ctaButtonUri=$ctaButtonUri, " +
                "ctaButtonText=$ctaButtonText, " +
                "inlinePlayable=$inlinePlayable, " +
                "loopVideo=$loopVideo, " +
                "inlineAutoplay=$inlineAutoplay, " +
                "tapToPlayInline=$tapToPlayInline, " +
                "noAds=$noAds, " +
                "tags=$tags, " +
                "context=$context, " +
                "updates=$updates)"
    }
}

/** The name some callers use for [InlineAmbientComponentDetail]. */
typealias AbcInlineAmbientComponentDetail = InlineAmbientComponentDetail
