package com.evtetec.media.ui.feature.analytics

import com.evtetec.media.ui.buildingblocks.actions.NamedAction
import com.evtetec.media.ui.buildingblocks.actions.PlayerEvent
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel

class InteractionAnalyticsViewModel(
    private val interactionTracker: InteractionTracker
) : BaseFeatureViewModel() {
    override fun onEvent(event: PlayerEvent) {
        // Base handling runs first; only NamedAction events are then reported, identified by their
        // actionId.
        super.onEvent(event)
        if (event is NamedAction) {
            interactionTracker.track(event.actionId)
        }
    }
}
