package com.evtetec.mvi

/**
 * Represents a container which MviPresenter can utilize for notifying [MviView] of new ViewState.
 *
 * In an ideal scenario, a ViewState could have a "shouldRender" property and the engine would look at that property to
 * decide whether or not to emit the state downstream. Since the engine is unable to make that assumption, it will
 * require explicit instruction from the respective [MviIntentProcessor]
 *
 */
internal data class StateEmission<S : MviViewState>(
    val viewState: S,
    val sideEffect: SideEffect?,
    val suspended: Boolean
)
