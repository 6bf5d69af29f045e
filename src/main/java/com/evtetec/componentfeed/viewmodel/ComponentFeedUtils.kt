/*
 * Searches and rewrites trees of feed components: findComponentById does a depth-first lookup,
 * filterByDecisionContext replaces each Variant2 with one of its options chosen against a decision
 * context, and mergeUpdated swaps stack items for updated versions with the same detail id.
 * Variant resolution recurses only through Node2 children, so variants nested in groups, lists,
 * flows or carousels are left as they are.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.cuento.conditionevaluator.data.evaluate
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.getDetailId

// Recursively traverse the graph to find a component with the target id
fun findComponentById(inComponents: List<ComponentData<*>>, targetId: String): ComponentData<*>? {
    // The sequence is lazy, so the search stops at the first match, checking siblings in list
    // order and each one's subtree before the next sibling.
    return inComponents.asSequence().mapNotNull { component ->
        val detail = component.detail
        when {
            detail.id == targetId -> component
            detail is Card2.CardVariant.Group2 -> findComponentById(detail.cards, targetId)
            detail is Card2.AdCard.Node2 -> findComponentById(detail.components, targetId)
            detail is Card2.AdCard.ListNode2 -> findComponentById(detail.components, targetId)
            detail is Card2.AdCard.Flow -> findComponentById(detail.components, targetId)
            detail is Card2.AdCard.Carousel2 -> findComponentById(detail.items, targetId)
            else -> null
        }
    }.firstOrNull()
}

fun filterByDecisionContext(
    components: List<ComponentData<*>>,
    decisionContext: Map<String, Any>?
) = resolveComponents(components, decisionContext)

fun mergeUpdated(
    rangeItems: List<Card2.AdCard.Stack2.StackItem>,
    updatedRangeItems: List<ComponentData<*>>
) = replaceUpdated(rangeItems, updatedRangeItems)

private fun resolveNodeData(componentData: ComponentData<Card2.AdCard.Node2>, decisionContext: Map<String, Any>?): ComponentData<Card2.AdCard.Node2> =
    componentData
        .let { resolveComponents(it.detail.components, decisionContext) }
        .let { resolved ->
            when (resolved) {
                // If resolving changed nothing, the list compares equal and the original instance
                // is returned rather than a copy.
                componentData.detail.components -> componentData
                else -> (componentData as ComponentData.StandardComponentData<Card2.AdCard.Node2>)
                    .copy(detail = componentData.detail.copy(components = resolved))
            }
        }

/**
 * Takes the first option whose condition is true, with a null context treated as an empty map. The
 * chosen data is returned without being resolved again, so a Variant2 inside it stays unresolved.
 */
private fun resolveVariantData(componentData: ComponentData<Card2.AdCard.Variant2>, decisionContext: Map<String, Any>?) =
    componentData
        .detail.components.firstOrNull { variant ->
            variant.condition.evaluate(decisionContext.orEmpty())
        }
        ?.data ?: getDefaultComponent(componentData)

// Recursively traverse the graph to process Variants
private fun resolveComponents(rawComponents: List<ComponentData<*>>, decisionContext: Map<String, Any>?): List<ComponentData<*>> =
    rawComponents.map { component ->
        when (component.detail) {
            is Card2.AdCard.Variant2 -> resolveVariantData(component as ComponentData<Card2.AdCard.Variant2>, decisionContext)
            is Card2.AdCard.Node2 -> resolveNodeData(component as ComponentData<Card2.AdCard.Node2>, decisionContext)
            else -> component
        }
    }

/**
 * Throws IllegalArgumentException when no option id equals defaultVariantId, which happens
 * whenever no condition matched and the default is missing.
 */
private fun getDefaultComponent(variantData: ComponentData<Card2.AdCard.Variant2>): ComponentData<*> {
    return variantData
        .detail.components.firstOrNull { it.id == variantData.detail.defaultVariantId }
        ?.data
        ?: throw IllegalArgumentException("The default component could not be retrieved, check Components IDs in the JSON payload.")
}

private fun replaceUpdated(
    stackItems: List<Card2.AdCard.Stack2.StackItem>,
    updatedItems: List<ComponentData<*>>
): List<Card2.AdCard.Stack2.StackItem> {
    // With duplicate detail ids, associateBy keeps the last updated item. Stack items with no
    // match are kept unchanged, and updates with no matching item are dropped.
    val dataById = updatedItems.associateBy { component -> component.getDetailId() }
    return stackItems.map { item ->
        dataById[item.component.getDetailId()]
            ?.let { item.copy(component = it) }
            ?: item
    }
}
