package com.evtetec.model.abcnews.article

import android.net.Uri
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardKey
import com.evtetec.prism.card.CardModelProvider

/**
 * Article Embed Card Model
 *
 * Card detail for embedded content, with the action to run on tap and the aspect ratio to show it in.
 *
 */
data class AbcArticleEmbedComponentDetail(
    override val id: String,
    val content: ModelReference<*>,
    val tapAction: Uri,
    val aspectRatio: AspectRatio.Ratio,
    val style: String,
    override val tags: List<String> = emptyList(),
    val overrideTitle: String? = null,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) :
    Card2.AdCard.AdCardBase(),
    CardModelProvider,
    CardKey {
    override val model: ModelReference<*>
        get() = content
}
