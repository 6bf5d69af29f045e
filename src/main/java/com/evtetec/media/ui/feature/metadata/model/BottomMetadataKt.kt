/*
 * Draws the same metadata block at the bottom of the player, only while it is enabled, the player
 * controls are hidden and the player is not loading.
 */
package com.evtetec.media.ui.feature.metadata.model

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.metadata.metadataControlState

@Composable
fun BottomMetadata(
    state: PlayerViewState,
    isEnabled: Boolean,
    forceVisible: Boolean,
    skin: MetadataSkin,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // forceVisible lifts only the portrait requirement. isEnabled, hidden controls and finished
    // loading are required in every case, so even a forced render disappears while the controls
    // show or content loads.
    if ((configuration.orientation == Configuration.ORIENTATION_PORTRAIT || forceVisible) && isEnabled && !state.player.showControls && !state.player.isLoading) {
        val metadataState = state.metadataControlState
        // Same mapping as BelowMetadata: forceVisible doubles as the stacked (overflow menu) layout flag.
        Metadata(
            modifier = modifier,
            skin = skin,
            title = metadataState.title,
            subtitle = metadataState.subtitle,
            tags = metadataState.tags,
            thumbnailUrl = metadataState.logoUrl,
            stacked = forceVisible
        )
    }
}
