package com.evtetec.viewMenu.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * Required dependencies for building the [ViewMenuComponent].
 */
class ViewMenuDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker
)
