/*
 * Wraps an action flow so each collect routes values through a FilteringCollector, and downstream
 * sees only mute and unmute actions.
 */
package com.evtetec.prism.cards.compose.ui.video

import com.evtetec.media.ui.buildingblocks.actions.Action2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val flow: Flow<Action2>) : Flow<Action2> {
    override suspend fun collect(collector: FlowCollector<Action2>) {
        flow.collect(FilteringCollector(collector))
    }
}
