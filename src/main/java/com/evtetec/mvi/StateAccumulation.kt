package com.evtetec.mvi

/**
 * Represents an intermediate state for the MVI engine to decide whether or not to emit the latest ViewState to a
 * registered [MviView].
 *
 * In an ideal scenario, a ViewState could have a "shouldRender" property and the engine would look at that property to
 * decide whether or not to emit the state downstream. However some engine initialization scenarios bear further
 * explanation.
 *
 * The [MviView] is allowed to register subscribers at any point after engine initialization. Therefore, the engine
 * can't make a safe assumption on whether or not it should automatically emit states to subscribers as they come in. To
 * take an concrete example, say the engine supports an older (but still current) [MviView] which expects an initial
 * state emission in order to manually apply the first update. If someone subscribed after the initial state emission,
 * that view would never receive a state.
 *
 * Ctrl+F [MviPresenter.EmissionStrategy] for some code references.
 */
internal data class StateAccumulation<S : MviViewState>(
    val viewState: S? = null,
    val shouldRender: Boolean = false,
    val sideEffect: SideEffect? = null,
    val suspended: Boolean? = null
)
