/*
 * Shows the cast device's name as a text label while a cast session is active. The name is
 * formatted into a chromecast string resource and styled with the skin from
 * CastDeviceInfoControlSkinProvider.
 */
package com.evtetec.media.ui.feature.chromecast.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.chromecast.ChromecastFeatureStringIds
import com.evtetec.media.ui.feature.chromecast.castControlState

/**
 * A cast control UI that shows the name of the cast device.
 */
object CastDeviceInfoControl : Control {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        // Cast support, an active session and a non-empty device name must all hold, so an empty
        // name hides the label rather than formatting the string with nothing.
        if (playerViewState.player.isCastSupported &&
            playerViewState.castControlState.isCasting &&
            playerViewState.castControlState.displayName.isNotEmpty()
        ) {
            // The cast requires provideSkin to return a CastDeviceInfoControlSkin; any other type
            // throws a ClassCastException.
            val skin = CastDeviceInfoControlSkinProvider.provideSkin() as CastDeviceInfoControlSkin
            Text(
                text = stringResource(
                    id = ChromecastFeatureStringIds.chromecastButtonLabel,
                    playerViewState.castControlState.displayName
                ),
                modifier = modifier,
                color = skin.color,
                style = skin.style
            )
        }
    }
}
