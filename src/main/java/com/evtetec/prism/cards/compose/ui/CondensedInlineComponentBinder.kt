/*
 * Renders a condensed card variant inside a clickable full-width CuentoCard. Tapping it builds a
 * ComponentAction from the card's primary text and tap action, together with the whole component
 * data, and passes it to the injected handler.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Compose renderer for a [Card2.CardVariant.CondensedCard].
 */
class CondensedInlineComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.CondensedCard> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.CondensedCard>) {
        val card = componentData.detail
        // The click lambda captures the card read in this composition, so a tap reports the title
        // and URI of the data last rendered.
        CuentoCard(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                actionHandler(
                    ComponentAction(
                        action = ComponentAction.Action(
                            title = card.primaryText,
                            uri = card.tapAction,
                        ),
                        componentData = componentData,
                    ),
                )
            },
        ) {
            renderCondensed(componentData)
        }
    }
}
