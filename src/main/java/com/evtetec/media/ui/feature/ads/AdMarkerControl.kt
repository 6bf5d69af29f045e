/*
 * Shows a labelled ad marker only while an ad plays and its controls are shown; otherwise it emits
 * nothing. The box's height, width, background colour and shape, along with the text colour and
 * style, all come from the skin supplied by AdMarkerSkinProvider. The label comes from the
 * player_ad_label string resource.
 */
package com.evtetec.media.ui.feature.ads

import com.evtetec.abcnews.R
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

object AdMarkerControl : Control {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // Same condition that AdControlsBackgroundGradient uses for its gradient, so the marker
        // appears together with the darkened edges.
        if (playerViewState.player.adState.isInAd && playerViewState.player.adState.showAdControls) {
            // Size, shape and colours come from the ad marker's skin in the player theme.
            val skin = AdMarkerSkinProvider.provideSkin()
            // The skin shape is passed to background, so the fill is drawn in that shape while the
            // Box's bounds stay rectangular.
            Box(
                modifier = modifier
                    .height(skin.height)
                    .width(skin.width)
                    .background(skin.backgroundColor, skin.shape),
                contentAlignment = Alignment.TopStart,
            ) {
                // The label aligns itself to the centre, overriding the Box's TopStart content
                // alignment for this child.
                Text(
                    text = stringResource(R.string.player_ad_label),
                    modifier = Modifier.align(Alignment.Center),
                    color = skin.textColor,
                    style = skin.textStyle
                )
            }
        }
    }
}
