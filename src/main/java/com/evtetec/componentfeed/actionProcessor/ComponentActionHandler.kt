package com.evtetec.componentfeed.actionProcessor

import com.evtetec.prism.card.ComponentAction

/**
 * Turns the [ComponentAction]s it can handle into a result of type [T], for example the feed
 * actions a tapped card leads to.
 */
abstract class ComponentActionHandler<T> {

    /**
     * Whether [process] accepts this action.
     */
    abstract fun canHandle(componentAction: ComponentAction): Boolean

    abstract fun process(componentAction: ComponentAction): T
}
