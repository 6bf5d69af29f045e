package com.evtetec.prism.card

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Badge2
import com.evtetec.model.core.ContributionType
import com.evtetec.model.core.DetailTag2
import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.Link2
import com.evtetec.model.core.ModelReference
import com.evtetec.widget.styleabletext.StylingInfo

/**
 * Compose treats every card as unchanging after construction, so lists and maps passed in must not
 * be mutated afterwards, or recomposition may be skipped.
 */
@Immutable
sealed class Card2 {

    @Immutable
    sealed class AdCard: Card2() {
        /**
         * Left open rather than sealed, so ad card types can be added outside this file without
         * changing the sealed hierarchy.
         */
        abstract class AdCardBase: AdCard()

        /**
         * The only ad card here that also implements CardModelProvider; detailsTag may be null
         * even though it defaults to empty.
         */
        data class Byline(
            override val id: String,

            override val content: ModelReference<*>,

            val contributions: List<ContributionType>,

            val override: String = "",

            val detailsTag: List<DetailTag2>? = emptyList(),

            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard(), CardModelProvider

        data class BadgeComponent(
            override val id: String,
            override val tags: List<String> = emptyList(),
            val badge: Badge2,
            val accessibilityTitle: String?,
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class CaptionComponent(
            override val id: String,
            val text: String?,
            val links: List<Link2> = emptyList(),
            val styles: List<StylingInfo> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard()

        data class Body(
            override val id: String,
            val text: String?,
            val behaviors: List<Behavior>,
            val links: List<Link2> = emptyList(),
            val styles: List<StylingInfo> = emptyList(),
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : AdCard() {
            /**
             * Implementations must live in this package and module, so a when over behaviors can
             * be exhaustive.
             */
            sealed interface Behavior
        }
    }
}
