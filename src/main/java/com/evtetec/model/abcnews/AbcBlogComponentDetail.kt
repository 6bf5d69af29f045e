/*
 * Describes an immutable blog card with a title, a list of timestamped entries, an optional footer
 * and an optional badge. It also carries optional actions, a thumbnail and an aspect ratio. It
 * extends the ad card base and exposes its private content reference through the card model
 * provider.
 */
package com.evtetec.model.abcnews

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Image2
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.CardModelProvider
import com.evtetec.prism.card.Card2.AdCard.AdCardBase

@Immutable
data class AbcBlogComponentDetail(
    override val id: String,
    val primaryText: String,
    val entries: List<Entry>,
    val footer: String?,
    val hasLiveBadge: Boolean = false,
    val tapAction: Uri? = null,
    val inlineAction: InlineAction? = null,
    private val content: ModelReference<*>,
    override val tags: List<String> = emptyList(),
    val thumbnail: Image2? = null,
    val mediaAspectRatio: AspectRatio? = null,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : AdCardBase(), CardModelProvider {

    /**
     * Exposes the private content reference to card model providers without making the constructor
     * field public.
     */
    override val model: ModelReference<*>
        get() = content

    @Immutable
    data class Entry(
        val primaryText: String,
        val timestamp: String,
        val isNewerThan4Hours: Boolean,
        val isLive: Boolean,
        val tapAction: Uri?
    )

    /**
     * Computed once at construction from tags, and true only when the exact tag
     * decoration:edgeToEdge is present.
     */
    val edgeToEdge: Boolean = tags.contains("decoration:edgeToEdge")
}
