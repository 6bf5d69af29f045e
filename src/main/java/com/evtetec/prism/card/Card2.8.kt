package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Interaction2
import com.evtetec.model.core.ModelReference
import com.evtetec.practical.Alignment2
import com.evtetec.practical.ItemWidth2
import com.evtetec.practical.Justification
import com.evtetec.practical.LayoutMode

/**
 * Compose treats every instance as unchanging and may skip recomposing when an equal card is
 * passed again. A card's properties, including its lists and maps, must not change after
 * construction. Because the class is sealed, a `when` over its direct subclasses can be
 * exhaustive.
 */
@Immutable
public sealed class Card2 {
    /**
     * Sealed as well, so a `when` over ad cards covers the nested types below plus `AdCardBase`.
     */
    @Immutable
    public sealed class AdCard : Card2() {
        /**
         * Abstract rather than sealed, so code in other packages or modules can add ad card types
         * by extending it. An exhaustive `when` over `AdCard` needs an `AdCardBase` branch to
         * cover them.
         */
        public abstract class AdCardBase : AdCard()

        /** A stack of components laid out along an axis with a given alignment. */
        @Suppress("LongParameterList")
        public data class Stack2(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val axis: LayoutMode = LayoutMode.VERTICAL,
            val alignment: Alignment2 = Alignment2.LEFT,
            val content: List<StackItem>,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : AdCard() {
            /**
             * An item used inside a [Stack2].
             *
             * @param position the item's position inside the [Stack2].
             * @param distribution how the item is distributed inside the [Stack2].
             * @param component the component shown by the item.
             */
            @Immutable
            public data class StackItem(
                val position: Justification,
                val distribution: ItemWidth2,
                val component: ComponentData<out Card2>,
            )
        }

        /**
         * A segmented control model.
         *
         * @property id the control unique id.
         * @property actions the control's actions.
         */
        public data class SegmentedControl(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val actions: List<Actions2>,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : AdCard()

        /**
         * A title model with an optional subtitle.
         *
         * @property id the unique id.
         */
        public data class Title2(
            override val id: String,
            val text: String,
            val subtitle: String? = null,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
        ) : AdCard()

        /**
         * A recommendation model.
         *
         * @property id the unique id.
         */
        public data class Recommendation(
            override val id: String,
            override val content: ModelReference<*>,
            val primaryText: String,
            val secondaryText: String?,
            val leadAction: Interaction2?,
            val interactions: List<Interaction2>,
            override val tags: List<String>,
            override val context: Map<String, String>,
            override val updates: FastcastMessage?,
        ) : AdCard(), CardModelProvider
    }

}
