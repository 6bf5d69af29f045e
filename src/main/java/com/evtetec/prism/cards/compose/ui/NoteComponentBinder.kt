package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Binds a note component to a full-width clickable card.
 *
 * @param actionHandler This lambda runs when there is an action tied to this binder.
 */
class NoteComponentBinder(private val actionHandler: (ComponentAction) -> Unit) :
    CardRenderer.StandardCardRenderer<Card2.AdCard.Note2> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.Note2>) {
        // Each tap builds a new ComponentAction carrying this componentData, so one shared handler
        // can tell which component was tapped. Its Action2 always holds null and Uri.EMPTY, never
        // values taken from the note.
        Card(
            onClick = {
                actionHandler(
                    ComponentAction(
                        action = ComponentAction.Action(null, Uri.EMPTY),
                        componentData = componentData
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
        ) {
        }
    }
}
