/*
 * Holds the stack of page ids for the host activity. The reducer builds a new instance for each
 * change instead of altering an existing one.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.collections.ElementList
import com.evtetec.mvi.MviViewState

class HostActivityViewState(
    val stack: ElementList<String>
) : MviViewState {
    /**
     * Returns a new state rather than altering this one.
     */
    fun withStack(stack: ElementList<String>): HostActivityViewState {
        return HostActivityViewState(
            stack = stack
        )
    }

    /**
     * Two states are equal when their stacks are equal, whatever the instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HostActivityViewState) return false

        if (stack != other.stack) return false

        return true
    }

    override fun hashCode(): Int {
        return stack.hashCode()
    }

    override fun toString(): String {
        return "SettingsHostActivityViewState(stack=$stack)"
    }
}
