package com.evtetec.componentfeed.view

import com.evtetec.prism.card.ComponentAction

/**
 * A [ComponentActionHandler] that doesn't actually handle anything.
 */
class NoOpComponentActionHandler : ComponentActionHandler {
    /**
     * Always null, so handlers chained after it are always asked.
     */
    override fun handle(componentAction: ComponentAction): ComponentFeedEvent? = null
}
