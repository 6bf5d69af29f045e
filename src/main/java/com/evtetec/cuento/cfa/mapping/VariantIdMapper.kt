/*
 * Builds Variant2 cards from raw Variant payloads. toConditionalVariants first checks that
 * defaultVariant names one of the alternatives, then creates one random UUID. Each
 * ConditionalComponent goes through the caller's componentMapper, and the first resulting card is
 * stamped with that shared id through withComponentId and paired with its converted condition.
 * withComponentId dispatches on the ComponentData subtype to setIdOnCard or setIdOnVariantCard,
 * which return copies carrying the new id.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.ConditionalComponent
import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.component.Variant
import com.evtetec.cuento.conditionevaluator.toDataCondition
import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.log.LogRegistry
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.CardComponentData
import com.evtetec.prism.card.ComponentData.StandardComponentData
import java.util.UUID

private fun Sequence<ComponentData<out Card2>>.mapIdSequence(componentId: String): Sequence<ComponentData<out Card2>> =
    map { componentData -> componentData.withComponentId(componentId) }

/**
 * CardOld, CardOld2 and CardOld3 are returned unchanged and keep their own ids. The when has no
 * else branch, so a new CardVariant subtype will not compile until it gets a branch here. Because
 * when takes the first matching branch, the Error case is tested before GroupPlaceholder.
 */
private fun setIdOnCard(data: CardComponentData<CardVariant>, componentId: String): CardComponentData<CardVariant> {
    val newCardVariant: CardVariant = when (val content = data.detail) {
        is CardVariant.Group2 -> content.copy(id = componentId)
        is CardVariant.CondensedCard -> content.copy(id = componentId)
        is CardVariant.GroupPlaceholder.Error -> content.copy(id = componentId)
        is CardVariant.Placeholder2 -> content.copy(id = componentId)
        is CardVariant.GroupPlaceholder -> content.copy(id = componentId)
        is CardVariant.RegularCard -> content.copy(id = componentId)
        is CardVariant.EnhancedCard -> content.copy(id = componentId)
        is CardVariant.CardOld, is CardVariant.CardOld2, is CardVariant.CardOld3 -> content
    }

    return data.copy(detail = newCardVariant)
}

/**
 * A nested Variant2 or an AdCardBase yields null content, so the original data comes back with its
 * id untouched. AdCardBase also reports to the wtf sink.
 */
private fun setIdOnVariantCard(data: StandardComponentData<AdCard>, componentId: String): StandardComponentData<AdCard> {
    val newContent: AdCard? = when (val content = data.detail) {
        is AdCard.BodyComponent2 -> content.copy(id = componentId)
        is AdCard.Divider -> content.copy(id = componentId)
        is AdCard.Carousel2 -> content.copy(id = componentId)
        is AdCard.Title2 -> content.copy(id = componentId)
        is AdCard.Byline2 -> content.copy(id = componentId)
        is AdCard.AdSlotCard -> content.copy(id = componentId)
        is AdCard.Photo2 -> content.copy(id = componentId)
        is AdCard.ListNode2 -> content.copy(id = componentId)
        is AdCard.Note2 -> content.copy(id = componentId)
        is AdCard.BadgeComponent2 -> content.copy(id = componentId)
        is AdCard.DateBlock -> content.copy(id = componentId)
        is AdCard.PullQuote2 -> content.copy(id = componentId)
        is AdCard.Node2 -> content.copy(id = componentId)
        is AdCard.EmptyBlock -> content.copy(id = componentId)
        is AdCard.CaptionComponent2 -> content.copy(id = componentId)
        is AdCard.Variant2 -> null
        is AdCard.HeadingNode -> content.copy(id = componentId)
        is AdCard.Stack2 -> content.copy(id = componentId)
        is AdCard.DekBlock -> content.copy(id = componentId)
        is AdCard.Recommendation -> content.copy(id = componentId)
        is AdCard.SegmentedControl -> content.copy(id = componentId)
        is AdCard.WebView2 -> content.copy(id = componentId)
        is AdCard.Flow -> content.copy(id = componentId)
        is AdCard.AdCardBase -> {
            LogRegistry.wtfSink.log("Custom variant components are not supported to keep its ID consistent for Component Updates")
            null
        }
    }
    // Only when a copy was made is the detail replaced. Otherwise the input instance itself is
    // returned.
    return newContent?.let { data.copy(detail = it) } ?: data
}

fun Variant.toConditionalVariants(
    updates: Updates?,
    componentMapper: (Component<*>) -> Sequence<ComponentData<out Card2>>
): Sequence<StandardComponentData<AdCard.Variant2>> {
    // For example, a defaultVariant of "b" with alternatives "a" and "c" fails this check, and the
    // whole variant is excluded.
    if (!hasMatchingId()) {
        LogRegistry.infoSink.log("A variant component has been filtered out because the payload is malformed. object excluded: $this")
        return emptySequence()
    }

    // A new UUID is made on every call, so mapping the same payload twice gives different ids.
    val componentId = UUID.randomUUID().toString()

    // Alternatives whose mapper produced no card are dropped, so components can be shorter than
    // variantComponents. The id check above ran on the raw list, before this filtering.
    return AdCard.Variant2(
        id = componentId,
        defaultVariantId = defaultVariant,
        components = variantComponents.mapNotNull { component -> component.toConditionalComponent(componentMapper, componentId) },
        updates = updates.toUpdateData(),
    ).let { variantComponent -> StandardComponentData<AdCard.Variant2>(variantComponent) }.singleOrEmptySequence()
}

/**
 * Every alternative's card gets the Variant2's componentId as its id. The alternative's own
 * variantIdentifier is kept as the ConditionalComponent id instead.
 */
private fun ConditionalComponent.toConditionalComponent(
    componentMapper: (Component<*>) -> Sequence<ComponentData<out Card2>>,
    componentId: String
): AdCard.Variant2.ConditionalComponent<out Card2>? {
    // The return inside the data argument exits with null when the mapper yields no card. Only the
    // first card of the sequence is kept.
    return AdCard.Variant2.ConditionalComponent(
        id = variantIdentifier,
        data = componentMapper(component).mapIdSequence(componentId).firstOrNull() ?: return null,
        condition = condition.toDataCondition()
    )
}

/**
 * The star-projected data is cast to the AdCard or CardVariant form the helpers take, which the
 * compiler cannot check, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
fun ComponentData<out Card2>.withComponentId(id: String): ComponentData<out Card2> {
    return when (this) {
        is StandardComponentData<*> -> setIdOnVariantCard(this as StandardComponentData<AdCard>, id)
        is CardComponentData<*> -> setIdOnCard(this as CardComponentData<CardVariant>, id)
    }
}

/**
 * any is false for an empty list, so a variant with no alternatives is always rejected.
 */
private fun Variant.hasMatchingId() = variantComponents.any { it.variantIdentifier == defaultVariant }
