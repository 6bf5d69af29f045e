package com.evtetec.mvi

/**
 * This is the interface for the last operator in the [MviStore].
 *
 * The last operator is responsible for reducing the [MviResult] into a new [MviViewState]
 * and updating the observable subscribed to by the [MviStore].
 */
interface MviReducer<in R : MviResult, S : MviViewState> {

    /**
     * The reduce function will reduce the result into a [MviViewState].
     *
     * @param currentViewState provides the previous viewState for defaulting the values.
     * @param result MVI `result` used to determine the new [MviViewState].
     *
     * @return updated [MviViewState]
     */
    fun reduce(currentViewState: S, result: R): S
}
