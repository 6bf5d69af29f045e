package com.evtetec.mvi

/**
 * Factory that creates reactive objects that representing triggering actions for unidirectional
 * side effects from either [MviIntent]'s, [MviResult]'s, and/or evolution of [MviViewState].
 *
 * NOTE: This is a Command such that it should be a separate concept despite returning [SideEffect]. This is
 * for its frequent interplay with [MviViewState] while normal processors are independent of [MviViewState].
 */
fun interface SideEffectFactory<in R : MviResult, in S : MviViewState> {

    /**
     * Create asynchronous side effects based on [MviViewState] transition after a [MviResult] has been received.
     */
    fun createSideEffect(
        result: R,
        currentViewState: S,
        nextViewState: S
    ): SideEffect?
}
