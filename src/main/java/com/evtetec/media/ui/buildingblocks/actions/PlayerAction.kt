package com.evtetec.media.ui.buildingblocks.actions

/**
 * Generic player action.
 */
object PlayerAction : Action2
