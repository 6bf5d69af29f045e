package com.evtetec.componentfeed.view

import com.evtetec.prism.card.ComponentAction

/**
 * Responsible for chaining together [ComponentActionHandler] using the Chain of Responsibility Pattern.
 * The [next] handler is only asked when the [previous] one returns null.
 */
internal class ChainedActionHandler(
    private val previous: ComponentActionHandler,
    private val next: ComponentActionHandler
) : ComponentActionHandler {

    override fun handle(componentAction: ComponentAction): ComponentFeedEvent? {
        // Previous always runs first; next runs only when previous returns null, so any event from
        // previous ends the chain.
        return previous.handle(componentAction) ?: next.handle(componentAction)
    }
}
