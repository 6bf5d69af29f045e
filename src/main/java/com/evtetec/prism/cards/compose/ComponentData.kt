package com.evtetec.prism.cards.compose

import androidx.compose.runtime.Composable
import com.evtetec.practical.stack.StackCardComponent
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail

/**
 * Builds the whole component tree from data on every call, then dispatches to Render with or
 * without children.
 */
@Composable
fun BindComponentData(componentCatalog: ComponentCatalog, data: ComponentData<ComponentDetail>) {
    when (val boundItem = componentCatalog.get(data)) {
        is Component.StandardCardItem -> boundItem.binder.Render(data = boundItem.data)
        is Component.CompositeCardItem -> boundItem.binder.Render(data = boundItem.data, children = boundItem.children)
    }
}

/**
 * Null means the data renders as a leaf. Any list, even an empty one, makes it a composite.
 */
internal fun ComponentData<*>.children(): List<ComponentData<*>>? = findChildren()

private fun ComponentData<*>.findChildren(): List<ComponentData<*>>? {
    var output: List<ComponentData<*>>? = null
    when (this) {
        is ComponentData.CardComponentData -> {
            // Only Group card data has children. All other card data yields null.
            if (detail is ComponentDetail.Card.Group) {
                output = (detail as ComponentDetail.Card.Group).cards
            }
        }
        is ComponentData.StandardComponentData -> {
            // Standard details not listed below have no children.
            when (detail) {
                is ComponentDetail.Standard.Node -> {
                    output = (detail as ComponentDetail.Standard.Node).components
                }
                is ComponentDetail.Standard.Flow -> {
                    output = (detail as ComponentDetail.Standard.Flow).components
                }
                is ComponentDetail.Standard.ListNode -> {
                    output = (detail as ComponentDetail.Standard.ListNode).components
                }
                is ComponentDetail.Standard.Stack -> {
                    // Children are each stack entry's component, in content order.
                    output = (detail as ComponentDetail.Standard.Stack).content
                        .map(ComponentDetail.Standard.Stack.StackContentDetail::component)
                }
                is StackCardComponent -> {
                    val stackCard = detail as StackCardComponent
                    // Always exactly four children in this fixed order, whatever their values.
                    output = listOf(
                        stackCard.header,
                        stackCard.body,
                        stackCard.footer,
                        stackCard.accessory,
                    )
                }
                is ComponentDetail.Standard.Carousel -> {
                    output = (detail as ComponentDetail.Standard.Carousel).components
                }
                else -> return null
            }
        }
    }

    return output
}
