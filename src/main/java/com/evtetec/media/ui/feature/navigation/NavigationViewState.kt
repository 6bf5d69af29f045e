package com.evtetec.media.ui.feature.navigation

/**
 * Feature state to control basic navigation ui visibility
 * @param show whether the navigation ui is shown; null leaves it to the player state
 * @param isDocked whether the player is docked
 */
public data class NavigationViewState(
    val show: Boolean? = true,
    val isDocked: Boolean = false,
)
