/*
 * Builds a StateStore from this reducer and exposes it only as an EventSink for sending events.
 */
package com.evtetec.fastcast.common

fun <Event : Any, State : Any, SideEffect> Reducer<Event, State, SideEffect>.createStore(
    initialState: State,
    onReduction: EventSink<Event>.(fromState: State, toState: State, sideEffects: List<SideEffect>?) -> Unit
): EventSink<Event> =
    StateStore(this, initialState, onReduction)
