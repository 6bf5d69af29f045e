/*
 * Models the edits that can be applied to a component feed, each aimed at one component id:
 * replace its data, remove it, add or replace it, carry a Destination instead of data, or
 * transform its current data with a function. Every variant passes its id and replay flag through
 * the shared base constructor.
 */
package com.evtetec.componentfeed.viewmodel.repository.componentupdates

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.model.core.Destination
import com.evtetec.prism.card.ComponentData

@StabilityInferred(parameters = 1)
sealed class ComponentUpdate(open val id: String, open val replay: Boolean) {

    @StabilityInferred(parameters = 1)
    data class UpdateComponent(
        override val id: String,
        val data: ComponentData<*>,
        override val replay: Boolean = false
    ) : ComponentUpdate(id, replay)

    @StabilityInferred(parameters = 1)
    data class RemoveComponent(
        override val id: String,
        override val replay: Boolean = false
    ) : ComponentUpdate(id, replay)

    /**
     * This is the only variant with no default for replay, so every caller must state it.
     */
    @StabilityInferred(parameters = 1)
    data class AddOrUpdateComponent(
        override val id: String,
        val data: ComponentData<*>,
        override val replay: Boolean,
    ) : ComponentUpdate(id, replay)

    @StabilityInferred(parameters = 0)
    data class Feed(
        override val id: String,
        val dataSource: Destination,
        override val replay: Boolean = false
    ) : ComponentUpdate(id, replay)

    @StabilityInferred(parameters = 1)
    data class FunctionalReplaceComponent(
        override val id: String,
        val function: (ComponentData<*>) -> ComponentData<*>,
        override val replay: Boolean = false
    ) : ComponentUpdate(id, replay)

}
