/*
 * Adapts RegularCard components to CardRenderer.StandardCardRenderer. The handler given at
 * construction is kept and passed on to renderRegularInlineComponent on each Render call.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Compose class to bind [Card2.CardVariant.RegularCard] components.
 */

class RegularInlineComponentBinder(private val actionHandler: (ComponentAction) -> Unit) : CardRenderer.StandardCardRenderer<Card2.CardVariant.RegularCard> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.RegularCard>) {
        renderRegularInlineComponent(
            componentData = componentData,
            actionHandler = { actionHandler(it) }
        )
    }
}
