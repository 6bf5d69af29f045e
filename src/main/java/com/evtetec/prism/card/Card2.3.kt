package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.GroupCardSection2
import com.evtetec.model.prism.PrismContentConfiguration

@Immutable
sealed class Card2 {

    /**
     * Every variant shown defaults this to an empty list.
     */
    abstract val tags: List<String>

    @Immutable
    sealed class CardVariant : Card2() {

        @Immutable
        data class GroupPlaceholder(
            override val id: String,
            val prismContentConfiguration: PrismContentConfiguration,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val url: String,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null,
        ) : CardVariant() {

            /**
             * Nested only for naming as GroupPlaceholder.Error: it extends CardVariant directly,
             * so an "is GroupPlaceholder" check never matches it, and it carries no url.
             */
            @Immutable
            data class Error(
                override val id: String,
                val prismContentConfiguration: PrismContentConfiguration,
                val header: GroupCardSection2?,
                val footer: GroupCardSection2?,
                override val tags: List<String> = listOf(),
                override val context: Map<String, String> = mapOf(),
                override val updates: FastcastMessage? = null,
            ) : CardVariant()
        }

        @Immutable
        data class Group(
            override val id: String,
            val cards: List<ComponentData.CardComponentData<out CardVariant>>,
            val header: GroupCardSection2?,
            val footer: GroupCardSection2?,
            val prismContentConfiguration: PrismContentConfiguration,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null,
        ) : CardVariant()


        /**
         * Empty card for handling placeholder card
         */
        @Immutable
        data class Placeholder(
            override val id: String,
            override val tags: List<String> = listOf(),
            override val context: Map<String, String> = mapOf(),
            override val updates: FastcastMessage? = null
        ) : CardVariant()

    }
}
