/*
 * Implements FeatureViewModel with state fixed at construction: the flows start from the
 * constructor values, and nothing in this class changes them afterwards. Sent events pile up in a
 * private list, attachViews does nothing, and applyModifier leaves the state unchanged.
 */
package com.evtetec.media.ui.buildingblocks.viewmodel

import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultFeatureViewModel(
    override val playerViewState: PlayerViewState,
    initialProgress: Int = 0,
    initialAdProgress: Int = -1
) : FeatureViewModel {

    /**
     * Every instance reports the same constant id.
     */
    override val id: String = "id"
    private val pendingEvents = mutableListOf<Action2>()
    override val viewStateFlow: MutableStateFlow<PlayerViewState> = MutableStateFlow(playerViewState)
    override val progress: MutableStateFlow<Int> = MutableStateFlow(initialProgress)
    /**
     * Defaults to -1, while progress defaults to 0.
     */
    override val adProgress: MutableStateFlow<Int> = MutableStateFlow(initialAdProgress)

    /**
     * Has no replay buffer, so collectors receive only values emitted after they start collecting.
     */
    override val events: MutableSharedFlow<Action2> = MutableSharedFlow()

    // Events are only recorded, never emitted on the events flow.
    override fun sendEvent(event: Action2) {
        pendingEvents += event
    }

    override fun attachViews(
        surface: SurfaceView?,
        subtitleView: View?,
        adsViewGroup: ViewGroup?
    ) {

    }

    override fun applyModifier(modifier: StateModifier) {

    }
}
