package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Accessor for [NavigationViewState] state
 */
public val PlayerViewState.navigationState: NavigationViewState
    get() = getFeature<NavigationViewState>("base.navigationControl")

/**
 * Updates the navigation state with a modifier lambda
 */
public fun PlayerViewState.updateNavigationState(modifier: (NavigationViewState) -> NavigationViewState): PlayerViewState {
    // This key must match the getter above and the initializer in NavigationViewModel. The
    // getter's cast throws if the state stored under the key is missing or of another type.
    return this.updateFeature(key = "base.navigationControl", modifier = modifier)
}
