package com.evtetec.componentfeed.view

import com.evtetec.prism.card.ComponentAction

/**
 * Responsible for handling various [ComponentAction] instances to view state events.
 * See [ChainedActionHandler] and [then] to link together multiple [ComponentActionHandler] objects.
 */
interface ComponentActionHandler {

    /**
     * Attempt to handle the given [ComponentAction].
     *
     * @param componentAction: The [ComponentAction] being delegated.
     * @return [ComponentFeedEvent] stream event encapsulating [ComponentAction] or null
     */
    fun handle(componentAction: ComponentAction): ComponentFeedEvent?
}
