package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateInitializer

class OverflowControlViewModel(private val initialState: OverflowControlViewState = OverflowControlViewState()) :
    BaseFeatureViewModel() {

    // TODO: maybe we should check a field in OverflowControlViewState to determine whether the overflow
    //  menu is open or not.  For now, I am just allowing both events to happen to the state
    override fun onEvent(event: Action2) {
        // Base handling runs first. Only the two menu actions change visibility, and other events
        // leave it alone here.
        super.onEvent(event)
        if (event == OverflowMenuAction) parent.applyModifier(OverflowMenuStateModifier(true))
        else if (event == MenuCloseAction) parent.applyModifier(OverflowMenuStateModifier(false))
    }

    override fun bind(parent: FeatureViewModel) {
        super.bind(parent)
        // Seeds this feature's state so later overflowControlState() casts succeed.
        parent.applyModifier(FeatureStateInitializer(overflowFeatureId, initialState))
    }
}
