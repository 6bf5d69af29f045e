/*
 * Describes a weather module card built on AdCard.AdCardBase that also serves as a
 * CardModelProvider, pairing a period, optional tap and inline actions with its content reference.
 */
package com.evtetec.model.abcnews

import android.net.Uri
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.InlineAction
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.CardModelProvider

data class AbcWeatherModuleComponentDetail(
    val timePeriod: TimePeriod = TimePeriod.HOURLY,
    val tapAction: Uri? = null,
    val inline: InlineAction? = null,
    val content: ModelReference<*>,
    override val tags: List<String> = emptyList(),
    override val id: String,
    override val context: Map<String, String> = emptyMap(),
    override val updates: FastcastMessage? = null
) : AdCard.AdCardBase(), CardModelProvider {
    /**
     * Returns content itself, so the provider's model and the content field are always the same
     * reference.
     */
    override val model: ModelReference<*>
        get() = content
}
