package com.evtetec.media.ui.feature.metadata.model

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.metadata.MetadataResourceIds
import com.evtetec.media.ui.feature.metadata.metadataControlState

/**
 * A composable function responsible for showing the top metadata
 *
 * @param state current player view state
 * @param show the signal to show or not
 * @param isFullScreen full screen indicator
 * @param skin [MetadataSkin] is used to style the composable's various elements
 * @param modifier [Modifier] defaults to [Modifier], apply additional modifications to this
 */
@Composable
internal fun TopMetadata(
    state: PlayerViewState,
    show: Boolean,
    isFullScreen: Boolean,
    skin: MetadataSkin,
    modifier: Modifier = Modifier,
) {
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

    // Metadata shows only when every condition passes: landscape, show signalled, not full screen,
    // not live, and player ready. Any single failure hides it.
    val shouldShowMetadata = if (isPortrait || !show || isFullScreen || state.player.isLive || state.player.isLoading) {
        false
    } else {
        true
    }

    if (shouldShowMetadata) {
        // The control state is read only when the metadata is actually shown.
        val metadata = state.metadataControlState
        // The station logo shows as the thumbnail. The start padding comes from the metadataIconId
        // dimension, not from the skin.
        Metadata(
            modifier = modifier,
            textModifier = Modifier.padding(
                start = dimensionResource(MetadataResourceIds.metadataTextStartPaddingId)
            ),
            skin = skin,
            title = metadata.title,
            subtitle = metadata.subtitle,
            tags = metadata.tags,
            thumbnailUrl = metadata.logoUrl
        )
    }
}
