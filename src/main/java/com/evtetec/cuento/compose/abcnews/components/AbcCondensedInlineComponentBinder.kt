/*
 * Renders the condensed card variant by handing it to CondensedInlineComponent and passing each
 * action it raises on to the actionHandler given at construction.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

class AbcCondensedInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.CondensedCard> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.CondensedCard>) {
        CondensedInlineComponent(componentData) { actionHandler(it) }
    }
}
