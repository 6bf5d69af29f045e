package com.evtetec.mvi

import io.reactivex.Observable

/**
 * This is the container for the state that is presented to the [MviView].
 *
 * The best practice way to maintain this state in Android is to utilize the [MviViewModel].
 * A [MviViewModel] will handle Android lifecycle events and function within the ViewModel
 * standards for ensuring the viewstate does not disappear.
 */
interface MviStore<I : MviIntent, S : MviViewState> {

    /**
     * Processes incoming user [MviIntent] from [MviView].intents
     *
     * @param intent is the [MviIntent] provided by the [MviView] for processing
     */
    fun processIntent(intent: I)

    /**
     * Exposes the [Observable] stream of [MviViewState] and its [SideEffect]s to the [MviView].
     */
    fun states(): Observable<Pair<S, SideEffect?>>

    /**
     * Stops the states() stream on [Observable] of [MviViewState].
     * This method is provided for the store to signal that it is no longer interested in
     * updates to the states().
     */
    fun stop()
}
