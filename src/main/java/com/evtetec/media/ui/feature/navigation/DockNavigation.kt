package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.actions.Action2

/**
 * Sent to set whether the navigation is docked
 */
internal data class DockNavigation(val enable: Boolean) : Action2
