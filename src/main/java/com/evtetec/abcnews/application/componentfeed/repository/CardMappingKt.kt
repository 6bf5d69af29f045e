/*
 * Maps raw component-feed cards into ComponentData for the card UI. Only the "regular" and "group"
 * card types are mapped; each is given a layout from its attributes and a model reference from its
 * content. The placeholder extensions turn a group placeholder into its Error variant, keeping
 * everything else.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.Content
import com.evtetec.api.unison.raw.componentfeed.Attributes
import com.evtetec.api.unison.raw.componentfeed.Card
import com.evtetec.cuento.cfa.mapping.toContentClass
import com.evtetec.cuento.cfa.mapping.toGroupCard
import com.evtetec.cuento.cfa.mapping.toRegularCard
import com.evtetec.model.core.HeroContent
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.ModelReference.UnknownReference
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.CardVariant.GroupPlaceholder
import com.evtetec.prism.card.Card2.CardVariant.GroupPlaceholder.Error
import com.evtetec.prism.card.CardLayout
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.CardComponentData
import java.util.Locale

/**
 * A missing attributes object or layout, or an unknown layout name, gives IMMERSIVE. The ENGLISH
 * locale keeps uppercasing independent of the device locale.
 */
private fun cardTypeFrom(attributes: Attributes?): CardLayout {
    return attributes?.layout?.let { layout ->
        CardLayout.values().firstOrNull { it.name == layout.uppercase(Locale.ENGLISH) }
    } ?: CardLayout.IMMERSIVE
}

/**
 * Keeps the id, content configuration, header and footer; only the variant changes to Error.
 */
val GroupPlaceholder.toPlaceholderDetail
    get() = Error(id, prismContentConfiguration, header, footer)

/**
 * Format and model are carried over unchanged; only the detail is swapped for its Error form.
 */
val CardComponentData<out GroupPlaceholder>.toPlaceholderComponentData
    get() = CardComponentData(detail.toPlaceholderDetail, format, model)

fun Card.toComponent(updates: Updates?): ComponentData<out Card2>? {
    // The type match is case-sensitive. Any type other than "regular" or "group", "Regular"
    // included, gives null.
    val cardData: ComponentData<out Card2>? = when(type) {
        "regular" -> {
            val regularCard = toRegularCard(updates = updates)
            // When content yields no reference, the fallback id comes from this card's own
            // hashCode(), so such cards get ids of their own.
            CardComponentData(
                regularCard,
                cardTypeFrom(attributes),
                content?.toReference() ?: TypedReference(HeroContent::class.java, this.hashCode().toString()))
        }
        "group" -> {
            val groupCard = toGroupCard(updates = updates)
            // A group takes its reference from its first child card's content. A missing or empty
            // child list, or a first child with no usable reference, gives UnknownReference.
            CardComponentData(
                groupCard,
                cardTypeFrom(attributes),
                cards?.firstOrNull()?.content?.toReference() ?: UnknownReference)
        }
        else -> null
    }
    return cardData
}

/**
 * Whatever content class is found, the reference is typed as HeroContent with this content's id.
 * When toContentClass yields null, so does this.
 */
fun Content.toReference(): ModelReference<*>? {
    val contentClass = this.toContentClass()
    return if (contentClass != null) {
        TypedReference(HeroContent::class.java, id)
    } else {
        null
    }
}
