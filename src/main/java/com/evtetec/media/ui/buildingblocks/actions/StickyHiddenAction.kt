package com.evtetec.media.ui.buildingblocks.actions

/**
 * Sent to the sticky player when the sticky slot is hidden.
 */
object StickyHiddenAction : Action2
