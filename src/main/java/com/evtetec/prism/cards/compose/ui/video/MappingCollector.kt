/*
 * Converts every incoming action into one Boolean that is true only for the mute action, so unmute
 * and all other actions become false.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.feature.controls.experience.MuteAction
import kotlinx.coroutines.flow.FlowCollector

class MappingCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Action2> {
    override suspend fun emit(value: Action2) {
        collector.emit(value == MuteAction)
    }
}
