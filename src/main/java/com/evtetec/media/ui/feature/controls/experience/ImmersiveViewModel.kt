/*
 * Maps maximize and minimize actions to a match-parent modifier on the parent, true for maximize
 * and false for minimize. The base class handles every event first, and other actions get only
 * that base handling.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.feature.core.MatchParentModifier

internal class ImmersiveViewModel : BaseFeatureViewModel() {

    override fun onEvent(event: Action2) {
        super.onEvent(event)
        if (event == MaximizeAction) {
            parent.applyModifier(MatchParentModifier(true))
        } else if (event == MinimizeAction) {
            parent.applyModifier(MatchParentModifier(false))
        }
    }

}
