package com.evtetec.componentfeed.routing.internal.navigation

/**
 * Where a component action leads inside the feed, as built by [DestinationNavigator.DestinationBuilder].
 */
sealed class Destination {

    /**
     * The component with this id: focused when the loaded feed holds it, otherwise loaded.
     */
    data class Component(val id: String) : Destination()
}
