package com.evtetec.mvi

/**
 * An implementation of [SideEffectFactory] that disregards the supplied [MviResult] and [MviViewState]
 * and always returns null.
 */
class NoOpSideEffectFactory<R : MviResult, S : MviViewState> : SideEffectFactory<R, S> {
    /**
     * Returning null means each reduced state is paired with no side effect.
     */
    override fun createSideEffect(
        result: R,
        currentViewState: S,
        nextViewState: S
    ): SideEffect? {
        // noop
        return null
    }
}
