/*
 * Holds the per-view tracking record: the current visibility state, the last visible fraction, a
 * payload and an optional weakly held listener. updateState swaps in the next state and reports
 * the old and new state so callers can tell rises from drops.
 */
package com.evtetec.pinwheel.v2.visibilityevents

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

internal class VisibilityData {
    lateinit var state: AtomicReference<VisibilityState>
    var timestamp: Long = 0
    var visibilityPercent: Float = 0f
    lateinit var data: Any
    var listener: WeakReference<VisibilityEventListener>? = null

    fun updateState(nextState: VisibilityState): StateTransition {
        // getAndSet returns the previous state and stores the new one in one atomic step, so two
        // concurrent callers never both see the same old state.
        return StateTransition(state.getAndSet(nextState), nextState)
    }

    /**
     * Helper class to represent the changing of state for a view.
     */
    data class StateTransition(val oldState: VisibilityState, val newState: VisibilityState) {
        fun isIncrease(): Boolean {
            return newState.isGreaterThan(oldState)
        }

        fun isDecrease(): Boolean {
            return oldState.isGreaterThan(newState)
        }
    }
}
