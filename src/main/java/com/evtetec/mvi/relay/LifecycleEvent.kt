/*
 * Six singleton lifecycle states in a sealed hierarchy, so a when expression over them can be
 * exhaustive; they are not MviMarker events and travel on their own relay.
 */
package com.evtetec.mvi.relay

sealed class LifecycleEvent {
    data object Resume : LifecycleEvent()
    data object Pause : LifecycleEvent()
    data object Start : LifecycleEvent()
    data object Stop : LifecycleEvent()
    data object Create : LifecycleEvent()
    data object Destroy : LifecycleEvent()
}
