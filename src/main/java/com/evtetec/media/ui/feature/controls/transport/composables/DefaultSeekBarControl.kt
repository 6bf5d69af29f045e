/*
 * Renders the transport seek bar for the player, choosing between two variants from the current
 * player view state. In linear control mode it shows a non-interactive LinearSeekBar. Otherwise,
 * when playback is outside an ad and position and duration are valid, it shows an interactive
 * SeekBar with ad-break markers. Touch callbacks from that bar are wrapped into SeekAction values
 * and passed to the caller's onControlClick. If neither set of conditions holds, nothing is drawn.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.transport.SeekAction
import kotlinx.coroutines.flow.StateFlow

object DefaultSeekBarControl : ReplayControlRenderer {

    @Composable
    override fun render(
        playerViewState: PlayerViewState,
        progress: StateFlow<Int>,
        onControlClick: (action: Action2) -> Unit,
        modifier: Modifier
    ) {
        val playerState = playerViewState.player
        // Collecting here subscribes this composable to the progress flow, so every new position
        // triggers recomposition and re-evaluates both branches.
        val progressState = progress.collectAsState()
        // The linear branch is checked first and needs only visible controls and a known status,
        // so it wins even during an ad or when duration is zero.
        if (playerState.controlConfiguration == ControlConfiguration.LINEAR
            && playerState.showControls
            && playerState.status != PlayerState.UNKNOWN) {
            // Skin provider for seekbar
            val linearSeekBarSkin = LinearSeekBarSkinProvider.provideSkin()
            LinearSeekBar(
                skin = linearSeekBarSkin,
                modifier.testTag("SEEK_BAR")
            )
        } else if (!playerState.adState.isInAd
            && progressState.currentProgress() >= 0
            && playerState.duration > 0
            && playerState.showControls
            && playerState.status != PlayerState.UNKNOWN
        ) {
            // Skin provider for seekbar
            val seekBarSkin = SeekBarSkinProvider.provideSkin()
            SeekBar(
                position = progressState.currentProgress(),
                duration = playerState.duration,
                onStartSeek = remember(onControlClick) {
                    { writeValue: Int -> dispatchPrimaryEvent(onControlClick, writeValue) }
                },
                onRelease = remember(onControlClick) {
                    { writeValue: Int -> dispatchSecondaryEvent(onControlClick, writeValue) }
                },
                onScrub = remember(onControlClick) {
                    { writeValue: Int -> dispatchTertiaryEvent(onControlClick, writeValue) }
                },
                adBreaks = playerState.adState.adBreaks,
                skin = seekBarSkin,
                modifier = modifier.testTag("SEEK_BAR")
            )
        }
    }

    /**
     * Touch start maps to StartSeek, release to CompleteSeek, and dragging to Scrub, each carrying
     * the position reported by the bar.
     */
    private fun dispatchPrimaryEvent(onControlClick: (action: Action2) -> Unit, writeValue: Int) {
        onControlClick(SeekAction.StartSeek(writeValue))
    }

    private fun dispatchSecondaryEvent(onControlClick: (action: Action2) -> Unit, writeValue: Int) {
        onControlClick(SeekAction.CompleteSeek(writeValue))
    }

    private fun dispatchTertiaryEvent(onControlClick: (action: Action2) -> Unit, writeValue: Int) {
        onControlClick(SeekAction.Scrub(writeValue))
    }

    /**
     * Reading value inside composition is what makes the caller recompose when the collected
     * progress changes.
     */
    private fun State<Int>.currentProgress() = this.value
}
