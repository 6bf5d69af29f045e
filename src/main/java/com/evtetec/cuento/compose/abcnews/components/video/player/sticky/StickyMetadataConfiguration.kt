/*
 * Adapts the StickyMetadata composable to the Control interface, so it can be placed among the
 * sticky player's controls.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data object StickyMetadataConfiguration : Control {

    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        // Passes the whole view state and the provider's skin through. The cast throws if the
        // provider returns another skin type.
        StickyMetadata(
            playerViewState,
            StickyMetadataSkinProvider.provideSkin() as StickyMetadataSkin,
            modifier = modifier
        )
    }
}
