/*
 * A reducer maps a state and an event to a new state with optional side effects, or to null to
 * leave the state unchanged. The vararg constructor stores an empty side-effect list as null.
 */
package com.evtetec.fastcast.common

typealias Result<State, SideEffect> = Reducer.Reduction<State, SideEffect>

interface Reducer<in T : Any, State : Any, SideEffect> {

    fun reduce(currentState: State, event: T): Result<State, SideEffect>?

    data class Reduction<out State : Any, out SideEffect>(
        val newState: State,
        val sideEffects: List<SideEffect>? = null
    ) {
        constructor(newState: State, vararg sideEffects: SideEffect) : this(newState, if (sideEffects.isEmpty()) null else sideEffects.toList())
    }
}
