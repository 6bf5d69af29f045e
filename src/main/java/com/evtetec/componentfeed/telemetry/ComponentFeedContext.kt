/*
 * Pairs the feed view state with the component data the user interacted with, for telemetry. The
 * pair is assembled through a chainable Builder.
 */
package com.evtetec.componentfeed.telemetry

import androidx.lifecycle.ViewModel
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.prism.card.ComponentData

data class ComponentFeedContext(
    val viewState: ComponentFeedViewState?,
    val interactedComponentData: ComponentData<*>?
) {
    /**
     * The builder keeps the last values set, and build can be called repeatedly. Anything never
     * set is null in the result.
     */
    class Builder : ViewModel() {
        private var viewState: ComponentFeedViewState? = null
        private var interactedComponentData: ComponentData<*>? = null

        fun setViewState(viewState: ComponentFeedViewState): Builder {
            this.viewState = viewState
            return this
        }

        /**
         * Accepts null, so an earlier interaction can be cleared.
         */
        fun setInteractedComponentData(data: ComponentData<*>?): Builder {
            this.interactedComponentData = data
            return this
        }

        fun build() : ComponentFeedContext {
            return ComponentFeedContext(
                viewState = viewState,
                interactedComponentData = interactedComponentData
            )
        }
    }
}
