/*
 * Sets the contract for a composable replay renderer. Unlike ReplayControl.Render, it also
 * receives the playback position as a StateFlow that the implementation can collect.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

@Stable
interface ReplayControlRenderer {
  @Composable
  fun render(
    playerViewState: PlayerViewState,
    position: kotlinx.coroutines.flow.StateFlow<Int>,
    onControlClick: (Action2) -> Unit,
    modifier: Modifier
  )
}
