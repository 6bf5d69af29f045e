/*
 * Defines how a card's video component is drawn in Compose. renderComponent has an empty default
 * body, so implementers need only supply renderFallback.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

interface VideoComponentRenderer<DetailType : Card2> {
    // Renders nothing unless an implementation provides an overlay.
    @Composable
    fun renderComponent(
        componentData: ComponentData<DetailType>,
        isFocused: Boolean,
        modifier: Modifier,
        actionHandler: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    ) {
    }

    /**
     * Unlike renderComponent, this must be implemented, and its thumbnail click callback may be
     * null.
     */
    @Composable
    fun renderFallback(
        componentData: ComponentData<DetailType>,
        isFocused: Boolean,
        actionHandler: (ComponentAction) -> Unit,
        onThumbnailClick: ((ComponentAction) -> Unit)?
    )
}
