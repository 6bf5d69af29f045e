/*
 * Defines typed state keys, a four-case value state, and a binder that maps component data to one
 * state per key.
 */
package com.evtetec.prism.card.personalization

import androidx.compose.runtime.Immutable
import com.evtetec.prism.card.ComponentData

@Immutable
sealed interface StateKey<T> {
    @Immutable
    sealed class StateValue<T> {
        class Loading<T> : StateValue<T>()
        class Empty<T> : StateValue<T>()
        /**
         * Wraps the earlier state, so what was held before stays reachable while an update runs.
         */
        data class Updating<T>(val previous: StateValue<T>) : StateValue<T>()
        data class Value<T>(val data: T) : StateValue<T>()
    }

    fun interface StateBinder {
        fun bind(componentData: ComponentData<*>): Map<StateKey<*>, StateValue<*>>
    }
}
