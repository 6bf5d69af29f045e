package com.evtetec.media.ui.buildingblocks.actions

/**
 * Sent when the inline player turns sticky or back. With an eventName the sticky player view model
 * tracks that event, without one only the sticky flag.
 */
data class StickyPlayerEvent(
    val isSticky: Boolean,
    val eventName: String? = null,
    val mediaPlacement: String? = null
) : Action2
