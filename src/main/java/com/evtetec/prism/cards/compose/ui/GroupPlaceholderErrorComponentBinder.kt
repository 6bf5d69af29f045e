/*
 * Shows the error state of a group placeholder as a full-width card that can be clicked. A click
 * builds a ComponentAction with no title and Uri.EMPTY, attaches the rendered componentData, and
 * passes it to the actionHandler given at construction.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * A standard [CardRenderer.StandardCardRenderer] for the group placeholder error component.
 */
class GroupPlaceholderErrorComponentBinder(private val actionHandler: (ComponentAction) -> Unit) :
    CardRenderer.StandardCardRenderer<CardVariant.GroupPlaceholder.Error> {

    /**
     * Because the uri is always empty and the title null, a handler can only tell this click apart
     * by the attached componentData.
     */
    private fun dispatchAction(componentData: ComponentData<CardVariant.GroupPlaceholder.Error>) {
        actionHandler.invoke(
            ComponentAction(
                action = ComponentAction.Action(
                    title = null,
                    uri = Uri.EMPTY
                ),
                componentData = componentData
            )
        )
    }

    @Composable
    override fun Render(componentData: ComponentData<CardVariant.GroupPlaceholder.Error>) {
        // The onClick lambda captures the componentData of this composition, so a click reports
        // the data last rendered.
        Card(
            onClick = { dispatchAction(componentData) },
            modifier = Modifier.fillMaxWidth(),
            content = GroupPlaceholderErrorComponentBinderSingletons.placeholderErrorContent
        )
    }
}
