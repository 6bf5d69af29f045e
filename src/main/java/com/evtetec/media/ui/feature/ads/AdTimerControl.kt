/*
 * Shows ad progress as formatted text while an ad plays with its controls visible. It reads the ad
 * state from the player view state, collects the progress flow, and styles the text with the timer
 * skin.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.utils.TimeFormat
import com.evtetec.media.ui.buildingblocks.utils.formatDuration
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.coroutines.flow.StateFlow

object AdTimerControl: AdControlRenderer {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        adProgress: StateFlow<Int>,
        onControlClick: (Action2) -> Unit,
        modifier: Modifier
    ) {
        val config = playerViewState.player.adState
        // Collected as Compose state, so each new progress value recomposes this control.
        val adProgressValue by adProgress.collectAsState()
        // A negative progress hides the timer, as does being outside an ad or having ad controls
        // turned off.
        if (config.isInAd && config.showAdControls && adProgressValue >= 0) {
            val skin = AdTimerSkinProvider.provideSkin() as AdTimerSkin

            Text(
                modifier = modifier,
                text = formatDuration(adProgressValue, TimeFormat.MsFormat),
                color = skin.textColor,
                style = skin.textStyle
            )
        }
    }
}
