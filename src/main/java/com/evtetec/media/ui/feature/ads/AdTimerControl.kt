package com.evtetec.media.ui.feature.ads

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.utils.DurationFormat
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
        val config = playerViewState.player.config
        // Collecting here recomposes the timer each time a new progress value is emitted.
        val adProgressValue by adProgress.collectAsState()
        // A negative progress value hides the timer; zero is still shown.
        if (config.adsEnabled && config.timerEnabled && adProgressValue >= 0) {
            // The cast throws if the provider returns any other skin type.
            val skin = AdTimerSkinProvider.provideSkin() as AdTimerSkin

            Text(
                modifier = modifier,
                text = adProgressValue.formatDuration(DurationFormat.MsFormat),
                color = skin.textColor,
                style = skin.textStyle
            )
        }
    }
}
