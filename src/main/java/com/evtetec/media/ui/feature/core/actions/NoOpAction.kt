package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.Action2

/**
 * Dummy no-op action
 */
object NoOpAction : Action2
