/*
 * Holds one shared overlay for stacked players that dims with 60% opaque black only while the view
 * state reports an error control; otherwise it draws nothing.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

object StackedPrismPlayerSingletons {
    val stackedPlayerOverlay: @Composable ((PlayerViewState, Modifier) -> Unit) = { state, modifier ->
        if (state.hasErrorControl) {
            // Has no content, so its size comes from the caller's modifier.
            Box(
                modifier = modifier.background(Color.Black.copy(alpha = 0.6f)),
            )
        }
    }
}
