package com.evtetec.prism.card

import android.net.Uri
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.FastcastMessage

/**
 * Compose treats this as unchanging after construction and may skip recomposing cards that compare
 * equal, so subtypes should expose only read-only properties.
 */
@Immutable
sealed class Card2 {
    abstract val id: String
    abstract val context: Map<String, String>
    abstract val tags: List<String>
    abstract val updates: FastcastMessage?

    // Concrete class of a card variant; any other card reports its runtime class.
    val variantClass: Class<out Card2>
        get() = when (this) {
            is CardVariant.Condensed -> CardVariant.Condensed::class.java
            is CardVariant.RegularCard -> CardVariant.RegularCard::class.java
            is CardVariant.EnhancedCard -> CardVariant.EnhancedCard::class.java
            is CardVariant.Group2 -> CardVariant.Group2::class.java
            is CardVariant.GroupPlaceholder -> CardVariant.GroupPlaceholder::class.java
            is CardVariant.GroupPlaceholder.Error -> CardVariant.GroupPlaceholder.Error::class.java
            is CardVariant.Placeholder2 -> CardVariant.Placeholder2::class.java
            else -> javaClass
        }

    @Immutable
    sealed class CardVariant : Card2() {

        /**
         * Equality covers every constructor property, including tags, context and updates; when
         * omitted, these default to an empty list, an empty map and null.
         */
        data class Condensed(
            override val id: String,
            val primaryText: String,
            val availabilityIndicator: String,
            val type: CardType,
            val detailTags: List<String>,
            val tapAction: Uri,
            val mediaBadge: MediaBadge,
            val cardStyle: CardStyle,
            override val tags: List<String> = emptyList(),
            override val context: Map<String, String> = emptyMap(),
            override val updates: FastcastMessage? = null
        ) : CardVariant()
    }
}
