/*
 * Renders an ad flow card's child cards in a wrapping FlowRow, spacing them by the gutters from
 * the injected spacing configuration. Each child is sent to its own binder. Composite items render
 * together with their own children, so they can lay out further cards, while standard items render
 * only their data. The binder keeps no state beyond the spacing configuration.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.CardRenderer.CompositeCardRenderer
import kotlinx.collections.immutable.ImmutableList

class FlowComponentBinder(
    private val itemSpacingConfiguration: PrismListItemSpacingConfiguration,
): CompositeCardRenderer<Card2.AdCard.Flow> {
    /**
     * componentData is not read here; only the children decide what is drawn.
     */
    @Composable
    override fun Render(
        componentData: ComponentData<Card2.AdCard.Flow>,
        children: ImmutableList<CardItem<Card2>>
    ) {
        // Horizontal gaps between items in a row and vertical gaps between wrapped rows both come
        // from the configuration's gutters values.
        FlowRow(
            modifier = Modifier
                .testTag("flowParent"),
            horizontalArrangement = Arrangement.spacedBy(
                itemSpacingConfiguration.horizontalSpacing().gutters,
            ),
            verticalArrangement = Arrangement.spacedBy(
                itemSpacingConfiguration.verticalSpacing().gutters,
            ),
        ) {
            // The unchecked casts to Card2 rely on each item's binder accepting the data type that
            // item carries; a mismatch fails only at run time. A child of any other kind falls
            // through the when and renders nothing.
            children.forEach { item: CardItem<Card2> ->
                when(item){
                    is CardItem.CompositeCardItem<*> ->
                        @Suppress("UNCHECKED_CAST")
                        ((item as CardItem.CompositeCardItem<Card2>)
                            .binder as CompositeCardRenderer<Card2>)
                            .Render((item).data, item.children)
                    is CardItem.StandardCardItem<*> ->
                        @Suppress("UNCHECKED_CAST")
                        ((item as CardItem.StandardCardItem<Card2>)
                            .binder as CardRenderer.StandardCardRenderer<Card2>).Render(item.data)
                }
            }
        }
    }
}
