/*
 * Draws the sticky player's ad label: a fixed-size, colored, shaped box with a centered localized
 * text. It appears only while an ad plays with ad controls shown. Size, colors, shape and text
 * style all come from the skin that AdMarkerControl supplies.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.abcnews.R

object StickyAdMarkerControl: Control {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun Render(playerViewState: PlayerViewState, onControlClick: (Action2) -> Unit, modifier: Modifier) {
        // Both flags must be true; otherwise Render emits nothing and the label disappears.
        if(playerViewState.player.adState.isInAd && playerViewState.player.adState.showAdControls) {
            // The supplied skin must be a StickyAdMarkerSkin, or this cast throws
            // ClassCastException.
            val skin = AdMarkerControl.provideSkin() as StickyAdMarkerSkin

            Box(
                modifier = modifier
                    .width(skin.width)

                    .height(skin.height)
                    .background(skin.backgroundColor, skin.shape),

                contentAlignment = Alignment.TopStart
            ) {

                // Modifier.align overrides the box's TopStart default, so the label sits centered
                // in the box.
                Text(
                    modifier = Modifier.align(Alignment.Center), text = stringResource(id = R.string.player_ad_label),
                    color = skin.textColor,
                    style = skin.textStyle)

            }
        }
    }
}
