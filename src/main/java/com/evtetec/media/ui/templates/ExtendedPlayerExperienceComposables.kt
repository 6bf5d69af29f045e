package com.evtetec.media.ui.templates

import androidx.compose.runtime.Composable
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

// This file contains non-inline lambdas for the ExtendedPlayerExperience composable

object ExtendedPlayerExperienceComposables {

    /**
     * Lambdas one to four render nothing and ignore any arguments.
     */
    val playerLambda1: @Composable () -> Unit = { /* no-op content */ }

    val playerLambda2: @Composable () -> Unit = { /* no-op content */ }

    val playerLambda3: @Composable (PlayerViewState) -> Unit = { /* no-op content */ }

    val playerLambda4: @Composable (Boolean) -> Unit = { /* no-op content */ }

    /**
     * Renders PrismPlayerContent backed by the shared previewViewModel.
     */
    val playerLambda5: @Composable () -> Unit = {
        PrismPlayerContent(
            mediaViewModel = previewViewModel
        )
    }

}
