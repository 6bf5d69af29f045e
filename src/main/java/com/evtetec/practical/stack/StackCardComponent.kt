/*
 * Describes a stacked card as a required model reference plus optional header, body, accessory and
 * footer components, optional actions and update message, a context map and tags, with style
 * defaulting to an empty string.
 */
package com.evtetec.practical.stack

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardModelProvider
import com.evtetec.prism.card.ComponentData

@Immutable
data class StackCardComponent(
    override val id: String,
    val content: ModelReference<*>,
    val style: String = "",
    val header: ComponentData<out Card2>? = null,
    val body: ComponentData<out Card2>? = null,
    val accessory: ComponentData<out Card2>? = null,
    val footer: ComponentData<out Card2>? = null,
    val actions: Actions2? = null,
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null,
    override val tags: List<String> = emptyList()
) : Card2.AdCard.AdCardBase(), CardModelProvider {
    /**
     * Returns content as the card's model, so code reading it through CardModelProvider gets the
     * same reference that was passed to the constructor.
     */
    override val model: ModelReference<*>
        get() = content
}
