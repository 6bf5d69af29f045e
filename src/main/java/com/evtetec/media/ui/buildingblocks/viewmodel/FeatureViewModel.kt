/*
 * Defines what a player feature view model exposes to the UI: an events stream, the view state,
 * and progress and ad progress as state flows. It also declares calls to send events, attach views
 * and apply StateModifier values.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Immutable
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Immutable
interface FeatureViewModel {

    val id: String?

    val events: SharedFlow<Action2>

    val playerViewState: PlayerViewState

    val viewStateFlow: StateFlow<PlayerViewState>

    val progress: StateFlow<Int>

    val adProgress: StateFlow<Int>

    fun sendEvent(event: Action2)
    /**
     * Each of the three views may be passed as null.
     */
    fun attachViews(surface: SurfaceView?, subtitleView: View?, adsViewGroup: ViewGroup?)
    fun applyModifier(modifier: StateModifier)
}
