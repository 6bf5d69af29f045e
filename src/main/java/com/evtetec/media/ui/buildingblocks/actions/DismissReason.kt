package com.evtetec.media.ui.buildingblocks.actions

/**
 * Each value travels inside a Deactivate action to tell the view model why it is being
 * deactivated.
 */
enum class DismissReason {
    LIFECYCLE,
    CONFIGURATION_CHANGE,
    FINISHING,
    NAVIGATION_SAME_CONTENT,
    VIEW_CLEARED,
    RELEASE
}
