/*
 * Renders a group placeholder as a full-width clickable Card showing fixed text, and reports
 * clicks through the injected action handler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer

/**
 * Holds only the action handler and keeps no state between renders.
 */
internal class GroupPlaceholderComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : StandardCardRenderer<Card2.CardVariant.GroupPlaceholder> {

    @Composable
    override fun Render(componentData: ComponentData<Card2.CardVariant.GroupPlaceholder>) {
        // Each click sends a ComponentAction carrying this component's data and an action with a
        // null title and Uri.EMPTY, so handlers receive no link target.
        val dispatchAction = { ->
            actionHandler(
                ComponentAction(
                    componentData = componentData,
                    action = ComponentAction.Action(title = null, uri = Uri.EMPTY),
                ),
            )
        }
        // The text shown is fixed and does not depend on componentData.
        Card(
            modifier = Modifier.fillMaxWidth(),
            onClick = dispatchAction,
            content = {
                Text(text = "Prism Card")
            },
        )
    }
}
