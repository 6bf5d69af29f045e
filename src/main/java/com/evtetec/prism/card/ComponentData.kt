/*
 * Describes what a Component is built from: the Card2 detail to show, plus personalization state
 * and string maps of associated data. The sealed hierarchy has two cases that match the two lookup
 * paths in ComponentCatalog: card variants also carry a layout format and a content model
 * reference, while other details carry only the common fields.
 */
package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.personalization.StateKey

@Immutable
sealed class ComponentData<DetailType : Card2> {

    abstract val detail: DetailType

    abstract val personalization: Map<StateKey<*>, StateKey.StateValue<*>>

    abstract val associatedData: Map<String, Map<String, String>>

    @Immutable
    data class CardComponentData<DetailType : Card2.CardVariant>(
        override val detail: DetailType,
        val format: CardLayout,
        val content: ModelReference<*>,
        override val personalization: Map<StateKey<*>, StateKey.StateValue<*>> = emptyMap(),
        override val associatedData: Map<String, Map<String, String>> = emptyMap(),
    ) : ComponentData<DetailType>(), CardModelProvider {
        // Exposes content as the CardModelProvider model, so both names refer to the same
        // reference.
        override val model: ModelReference<*>
            get() = content
    }

    @Immutable
    data class StandardComponentData<DetailType : Card2>(
        override val detail: DetailType,
        override val personalization: Map<StateKey<*>, StateKey.StateValue<*>> = emptyMap(),
        override val associatedData: Map<String, Map<String, String>> = emptyMap(),
    ) : ComponentData<DetailType>()
}
