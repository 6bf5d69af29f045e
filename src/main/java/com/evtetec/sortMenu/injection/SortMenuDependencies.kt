/*
 * Holds the courier node and MviTracker the sort menu needs from outside.
 */
package com.evtetec.sortMenu.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.viewmodel.MviTracker

class SortMenuDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker
)
