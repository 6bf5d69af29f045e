/*
 * Renders the condensed card variant as a full-width Material 3 card with no inner content, whose
 * only behavior is reporting clicks to the injected actionHandler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardRenderer

internal class CondensedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.CondensedCard> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.CondensedCard>) {
        Card(
            onClick = { emitEmptyAction(componentData) },
            modifier = Modifier.fillMaxWidth(),
        ) {
        }
    }

    // A click reports an action that carries an empty URI.
    private fun emitEmptyAction(componentData: ComponentData<Card2.CardVariant.CondensedCard>) {
        // The action is paired with the same componentData that was rendered, so the handler can
        // tell which card was clicked.
        actionHandler(ComponentAction(ComponentAction.Action(null, Uri.EMPTY), componentData))
    }
}
