package com.evtetec.media.ui.feature.chromecast.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.chromecast.castControlState

/**
 * A simple background to be used while casting.
 */
@Composable
fun CastBackgroundGradient(modifier: Modifier = Modifier) {
    // Black at 60% opacity dims the content beneath rather than hiding it.
    Box(
        modifier
            .background(Color.Black.copy(alpha = 0.6f))
    )
}

/**
 * Renders the background depending on whether a cast session is active or not.
 */
@Composable
fun CastBackgroundGradient(
    playerViewState: PlayerViewState,
    modifier: Modifier = Modifier
) {
    val castControlState = playerViewState.castControlState

    // Only a connected session gets the translucent overlay; without one, the ads renderer draws
    // this area instead.
    if (castControlState.isCasting) {
        CastBackgroundGradient(modifier)
    } else {
        com.evtetec.media.ui.feature.ads.AdControlsBackgroundGradient(playerViewState, modifier)
    }
}
