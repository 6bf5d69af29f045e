/*
 * Turns component data into a bound item and draws it, and tells the catalog which data types
 * carry nested components.
 */
package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable
import com.evtetec.practical.stack.StackCardComponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2

@Composable
fun BindComponentData(componentCatalog: ComponentCatalog, data: ComponentData<Card2>) {
    // The catalog decides the item kind from children(), so composite renderers receive their
    // children already bound.
    when (val boundItem = componentCatalog.get(data)) {
        is CardItem.StandardCardItem -> boundItem.binder.Render(componentData = boundItem.data)
        is CardItem.CompositeCardItem -> boundItem.binder.Render(componentData = boundItem.data, children = boundItem.children)
    }
}

internal fun ComponentData<*>.children(): List<ComponentData<*>>? = findChildren()

/**
 * Returns null for leaf data and a list, possibly empty, for container types; a Group2 with no
 * cards still yields an empty list and so becomes a composite item.
 */
private fun ComponentData<*>.findChildren(): List<ComponentData<*>>? {
    var output: List<ComponentData<*>>? = null
    when (this) {
        is ComponentData.CardComponentData -> {
            if (detail is Card2.CardVariant.Group2) {
                output = (detail as Card2.CardVariant.Group2).cards
            }
        }
        is ComponentData.StandardComponentData -> {
            when (detail) {
                is Card2.AdCard.Node2 -> {
                    output = (detail as Card2.AdCard.Node2).components
                }
                is Card2.AdCard.Flow -> {
                    output = (detail as Card2.AdCard.Flow).components
                }
                is Card2.AdCard.ListNode2 -> {
                    output = (detail as Card2.AdCard.ListNode2).components
                }
                is Card2.AdCard.Stack2 -> {
                    // Each stack item contributes its wrapped component.
                    output = (detail as Card2.AdCard.Stack2).content
                        .map(Card2.AdCard.Stack2.StackItem::component)
                }
                is StackCardComponent -> {
                    val stackCard = detail as StackCardComponent
                    // Missing slots are dropped, so a stack card with only a header and a footer
                    // has two children, in that order.
                    output = listOfNotNull(
                        stackCard.header,
                        stackCard.body,
                        stackCard.footer,
                        stackCard.accessory,
                    )
                }
                is Card2.AdCard.Carousel2 -> {
                    output = (detail as Card2.AdCard.Carousel2).items
                }
                else -> return null
            }
        }
    }

    return output
}
