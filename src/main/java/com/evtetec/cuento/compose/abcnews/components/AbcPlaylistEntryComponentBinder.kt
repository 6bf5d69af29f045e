/*
 * Renders one playlist entry as a full-width, tappable card inside a top-start aligned box. A tap
 * builds a ComponentAction from the entry's title and tap action, together with the whole
 * component data, and passes it to the handler given to the constructor. Whether the entry has a
 * thumbnail decides which of the two card layouts is drawn.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.model.abcnews.AbcPlaylistEntryComponentDetail
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * The binder keeps no state of its own, and every tap is handed to actionHandler.
 */
class AbcPlaylistEntryComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<AbcPlaylistEntryComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<AbcPlaylistEntryComponentDetail>) {
        val detailItem = componentData.detail
        val thumbnail = detailItem.thumbnail
        val modifier = Modifier
            .fillMaxWidth()
            .testTag("STACKED_CARD")
            .clickable {
                // The full componentData travels with the title and tap action, so the handler
                // receives the source component along with what to do.
                actionHandler(
                    ComponentAction(ComponentAction.Action(detailItem.title, detailItem.tapAction), componentData),
                )
            }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // An entry whose thumbnail is null falls back to showSimpleCard, and an entry with a
            // thumbnail is drawn by showStandardCard using that image.
            if (thumbnail != null) {
                showStandardCard(componentData = componentData, imageData = thumbnail)
            } else {
                showSimpleCard(componentData = componentData)
            }
        }
    }
}
