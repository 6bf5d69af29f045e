package com.evtetec.componentfeed.data

import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.prism.card.ComponentAction

/**
 * Action interceptor implementation which does not modify component actions.
 */
class NoOpComponentActionInterceptor : ComponentActionInterceptor {
    /**
     * Returns the same action instance and ignores viewState.
     */
    override fun interceptAction(
        componentAction: ComponentAction,
        viewState: ComponentFeedViewState,
    ): ComponentAction = componentAction
}
