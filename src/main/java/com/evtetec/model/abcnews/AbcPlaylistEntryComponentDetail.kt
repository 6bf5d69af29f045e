/*
 * Holds one playlist entry card with a title, an optional thumbnail and duration badge, timestamp
 * text, a tap Uri and a content reference, built directly on AdCardBase.
 */
package com.evtetec.model.abcnews

import android.net.Uri
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2

/**
 * Only tags lacks a default, so each constructor call must supply it.
 */
data class AbcPlaylistEntryComponentDetail(
    override val id: String,
    val title: String,
    val thumbnail: Image2?,
    val durationBadge: DurationInfo?,
    val timestamp: String,
    val tapAction: Uri,
    val content: ModelReference<*>,
    val mediaRatio: AspectRatio.Ratio?,
    
    override val tags: List<String>,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase() {
    val id3: String
        get() = id
}
