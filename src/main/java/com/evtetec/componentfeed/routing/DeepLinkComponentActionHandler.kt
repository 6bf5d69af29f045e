package com.evtetec.componentfeed.routing

import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.prism.card.ComponentAction

/**
 * An [ExternalNavigator] that resolves a component action's URI into a deep link and runs it.
 */
class DeepLinkComponentActionHandler(
    private val deepLinkFactory: DeepLinkRouter
) : ExternalNavigator {
    /**
     * Runs the deep link resolved from the URI of the provided [ComponentAction], if any.
     *
     * @param componentAction the ComponentAction to handle.
     */
    override fun handleAction(componentAction: ComponentAction) {
        // If the URI resolves to no deep link, the action is dropped with no error and no
        // fallback.
        deepLinkFactory.resolve(componentAction.uri)?.invoke()
    }
}
