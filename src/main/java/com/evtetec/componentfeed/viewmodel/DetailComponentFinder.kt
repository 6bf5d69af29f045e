/*
 * Looks up a component by detail id among the loaded feed's components and their direct children.
 * The search goes one level deep, and an empty sequence is searched unless the feed is loaded.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.extension.collections.singleOrEmptySequence
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

fun ComponentFeedViewState.Variant.Loaded.findComponentByDetailId(detailId: String): ComponentData<*>? =
    feed.allComponents.find { component -> component.detail.id == detailId }

private val FeedState.allComponents: Sequence<ComponentData<*>>
    get() = when (this) {
        is FeedState.Loaded -> components.asSequence().flatMap { it.flattenChildren() }
        else -> emptySequence()
    }

/**
 * A Group2 card, or a Node2 or Flow standard component, is replaced by its direct children, so the
 * container's own id is never matched.
 */
private fun ComponentData<*>.flattenChildren(): Sequence<ComponentData<*>> {
    val detail = detail
    return when {
        this is ComponentData.CardComponentData<*> && detail is Card2.CardVariant.Group2 -> detail.cards.asSequence()
        this is ComponentData.StandardComponentData<*> && detail is Card2.AdCard.Node2 -> detail.components.asSequence()
        this is ComponentData.StandardComponentData<*> && detail is Card2.AdCard.Flow -> detail.components.asSequence()
        else -> singleOrEmptySequence()
    }
}
