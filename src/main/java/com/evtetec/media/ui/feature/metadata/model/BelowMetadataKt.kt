/*
 * Draws the metadata block (title, subtitle, tags and logo) below the player, reading it from the
 * view state's metadataControlState, or draws nothing when its visibility condition fails.
 */
package com.evtetec.media.ui.feature.metadata.model

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.metadata.metadataControlState

@Composable
fun BelowMetadata(
    state: PlayerViewState,
    hideInPortrait: Boolean,
    skin: MetadataSkin,
    forceVisible: Boolean,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // It shows in portrait unless hideInPortrait is set, and forceVisible overrides both checks.
    // For example, landscape with forceVisible true still renders, but portrait with
    // hideInPortrait true and forceVisible false does not.
    if ((configuration.orientation == Configuration.ORIENTATION_PORTRAIT && !hideInPortrait) || forceVisible) {
        val metadataState = state.metadataControlState
        // stacked follows forceVisible, so a forced render is laid out as in the overflow
        // mode.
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
