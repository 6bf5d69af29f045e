package com.evtetec.prism.card

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Icon2
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Link2
import com.evtetec.model.core.TextStyle2
import com.evtetec.practical.Alignment2

// The cards below override these members, declared elsewhere in this class hierarchy:
//   abstract val context: Map<String, String>
//   abstract val id: String
//   abstract val tags: List<String>
//   abstract val updates: FastcastMessage?
@Immutable
public sealed class Card2 {

    @Immutable
    public sealed class AdCard : Card2() {
        /**
         * An image card with an optional caption and tap action.
         *
         * @param image [Image2] The image to be displayed for this card.
         * @param tapAction [Uri] The action link the [AdCard] should redirect to (can be null).
         * @param caption [String] The caption text to be displayed with the image.
         */
        public data class Image(
            override val id: String,
            public val image: Image2,
            override val tags: List<String> = emptyList(),
            public val tapAction: Uri? = null,
            public val caption: String? = null,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        /**
         * A heading text along with [Link2] elements.
         *
         * @property text The text to be displayed as a heading.
         * @property level The [TextStyle2] defining the heading level
         * @property links List of [Link2] to be associated with the header.
         */
        public data class Heading(
            override val id: String,
            public val text: String?,
            public val level: TextStyle2 = TextStyle2.Headline,
            public val links: List<Link2> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null,
            public val alignment: Alignment2? = null
        ) : AdCard()

        /**
         * A list container.
         *
         * @property style Style of the list represented by this card, as a [ListStyle].
         * @property components List of [ComponentData] nodes forming this list.
         * @property title [String] Title of this list node.
         * @property icons List of [Icon2] to be displayed as bullet points for this list.
         */
        public data class ListNode(
            override val id: String,
            public val style: ListStyle,
            public val components: List<ComponentData<out Card2>>,
            public val title: String?,
            public val icons: List<Icon2> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard() {
            /** Defines a style of the list represented by this card. */
            public enum class ListStyle {
                /**
                 * Plain list with no marker before each component.
                 */
                NONE,

                BULLET,

                NUMBER,

                /**
                 * Per the class docs, bullet markers come from [icons], which defaults to empty,
                 * so pass icons when choosing this style.
                 */
                ICON
            }
        }

        /**
         * A container holding several cards.
         *
         * @property components List of [ComponentData] nodes that are contained within this flow card.
         */
        public data class Flow(
            override val id: String,
            public val components: List<ComponentData<out Card2>>,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        /**
         * Abstract classes are open to subclassing, so code outside this module can extend AdCard
         * through here. An exhaustive when over AdCard therefore needs an AdCardBase branch to
         * cover those cards.
         */
        public abstract class AdCardBase : AdCard()

    }
}
