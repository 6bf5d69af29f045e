/*
 * Picks the metadata composable for a position and renders it with one skin from
 * MetadataControlSkin, passing on the same state and modifier. The two flags go to differently
 * named parameters in each branch, so what a flag does depends on the position: showOverflow feeds
 * show, isEnabled or an inverted hideInPortrait, and showLogo feeds isFullScreen or forceVisible.
 */
package com.evtetec.media.ui.feature.metadata

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.metadata.model.BelowMetadata
import com.evtetec.media.ui.feature.metadata.model.BottomMetadata
import com.evtetec.media.ui.feature.metadata.model.MetadataControlSkin
import com.evtetec.media.ui.feature.metadata.model.MetadataSkin
import com.evtetec.media.ui.feature.metadata.model.TopMetadata

/**
 * The default metadata configuration.
 */
data object MetadataConfiguration : MetadataRenderer {
    @Composable
    override fun Render(
        position: MetadataPosition,
        playerViewState: PlayerViewState,
        showLogo: Boolean,
        showOverflow: Boolean,
        modifier: Modifier
    ) {
        // The provided skin is cast to MetadataSkin, so any other skin type throws
        // ClassCastException before anything renders.
        val skin = MetadataControlSkin.provideSkin() as MetadataSkin
        when (position) {
            MetadataPosition.TOP ->
                TopMetadata(
                    state = playerViewState,
                    show = showOverflow,
                    isFullScreen = showLogo,
                    skin = skin,
                    modifier = modifier,
                )
            MetadataPosition.BOTTOM -> BottomMetadata(
                state = playerViewState,
                isEnabled = showOverflow,
                forceVisible = showLogo,
                skin = skin,
                modifier = modifier,
            )
            // The flag is inverted here: showOverflow true gives hideInPortrait false, and
            // showOverflow false gives hideInPortrait true.
            MetadataPosition.BELOW -> BelowMetadata(
                state = playerViewState,
                hideInPortrait = !showOverflow,
                skin = skin,
                forceVisible = showLogo,
                modifier = modifier,
            )
        }
    }
}
