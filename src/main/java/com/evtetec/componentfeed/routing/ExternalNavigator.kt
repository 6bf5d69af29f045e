/*
 * Handles a component action that the feed cannot show itself.
 */
package com.evtetec.componentfeed.routing

import com.evtetec.prism.card.ComponentAction

interface ExternalNavigator {

    fun handleAction(componentAction: ComponentAction)
}
