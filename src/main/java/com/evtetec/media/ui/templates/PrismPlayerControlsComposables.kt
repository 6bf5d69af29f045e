package com.evtetec.media.ui.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.ads.AdControlsBackgroundGradient

// This file contains non-inline lambdas for the PrismPlayerControls composable

object PrismPlayerControlsComposables {

    /**
     * Passes state and modifier straight to the ads feature's background gradient.
     */
    val adControlsGradient: @Composable (PlayerViewState, Modifier) -> Unit = { state, mod ->
        AdControlsBackgroundGradient(
            state = state,
            modifier = mod
        )
    }

    /**
     * Ignores both arguments and draws nothing.
     */
    val noControlsGradient: @Composable (PlayerViewState, Modifier) -> Unit = { _, _ ->
        // No-op
    }

}
