/*
 * Contract that maps a component action, given the current feed view state, to the action to use
 * in its place.
 */
package com.evtetec.componentfeed.data

import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.prism.card.ComponentAction

interface ComponentActionInterceptor {
    fun interceptAction(
        componentAction: ComponentAction,
        viewState: ComponentFeedViewState,
    ): ComponentAction
}
