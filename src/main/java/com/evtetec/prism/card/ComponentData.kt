package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.ModelReference
import com.evtetec.prism.card.personalization.StateKey

@Immutable
sealed class ComponentData<DetailType : ComponentDetail> {

    abstract val detail: DetailType

    abstract val personalization: Map<StateKey<*>, StateKey.StateValue<*>>

    abstract val associatedData: Map<String, Map<String, String>>

    /**
     * format and content.modelClass select the layout together with the detail's variant.
     */
    @Immutable
    data class Card<DetailType : ComponentDetail.CardVariant>(
        override val detail: DetailType,
        val format: CardLayout,
        override val content: ModelReference<*>,
        override val personalization: Map<StateKey<*>, StateKey.StateValue<*>> = emptyMap(),
        override val associatedData: Map<String, Map<String, String>> = emptyMap(),
    ) : ComponentData<DetailType>(), CardModelProvider

    /**
     * Resolved only by the exact class of detail.
     */
    @Immutable
    data class Standard<DetailType : ComponentDetail.Standard>(
        override val detail: DetailType,
        override val personalization: Map<StateKey<*>, StateKey.StateValue<*>> = emptyMap(),
        override val associatedData: Map<String, Map<String, String>> = emptyMap(),
    ) : ComponentData<DetailType>()
}
