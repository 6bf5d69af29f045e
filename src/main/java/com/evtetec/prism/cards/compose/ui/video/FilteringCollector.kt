/*
 * Forwards mute and unmute actions to the wrapped collector and drops everything else.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.feature.controls.experience.MuteAction
import com.evtetec.media.ui.feature.controls.experience.UnmuteAction
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val collector: FlowCollector<Action2>) : FlowCollector<Action2> {
    override suspend fun emit(value: Action2) {
        // Comparison uses equality, so any other action is discarded and nothing is emitted for
        // it.
        if (value == MuteAction || value == UnmuteAction) {
            collector.emit(value)
        }
    }
}
