/*
 * Forwards each named action that reaches this feature view model to the interaction tracker, by
 * its action name, after the base class has handled the event.
 */
package com.evtetec.media.ui.feature.analytics

import com.evtetec.media.ui.buildingblocks.actions.NamedAction
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel

class InteractionAnalyticsViewModel(
    private val interactionTracker: InteractionTracker
) : BaseFeatureViewModel() {
    override fun onEvent(event: Action2) {
        super.onEvent(event)
        if (event is NamedAction) {
            interactionTracker.track(event.actionName)
        }
    }
}
