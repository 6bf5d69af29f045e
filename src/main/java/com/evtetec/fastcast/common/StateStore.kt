/*
 * Holds the state and reduces each sent event inside the relay's consumer, so reductions run one
 * at a time. When the reducer returns non-null, the state is replaced and onReduction receives the
 * old and new states.
 */
package com.evtetec.fastcast.common

class StateStore<Event : Any, State : Any, SideEffect>(
    private val reductionFactory: Reducer<Event, State, SideEffect>,
    initialState: State,
    private val onReduction: EventSink<Event>.(fromState: State, toState: State, sideEffects: List<SideEffect>?) -> Unit
) : EventSink<Event> {

    private val inputRelay = EventRelay<Event> {
        reductionFactory.reduce(state, it)?.let { (nextState, sideEffects) ->
            val previousState = state
            state = nextState
            onReduction(this, previousState, nextState, sideEffects)
        }
    }
    private var state: State = initialState

    override fun send(event: Event) {
        inputRelay.post(event)
    }
}
