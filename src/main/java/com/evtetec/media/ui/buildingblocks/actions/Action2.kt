package com.evtetec.media.ui.buildingblocks.actions

/**
 * Marker interface for actions.
 */
interface Action2
