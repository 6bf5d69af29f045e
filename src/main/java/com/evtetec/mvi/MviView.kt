package com.evtetec.mvi

import io.reactivex.Observable

/**
 * An [MviView] is a mediator between a view and its [MviStore] implementation.
 * It is responsible for providing the intents from the view to the store to be processed.
 * It is also responsible for rendering the state to the view.
 */
interface MviView<I : MviIntent, S : MviViewState> {

    /**
     * Start emitting the intents to be processed by the store.
     * The implementation of this function must be implemented as follows as an example for using
     * RxBinding to capture the click events:
     * ```
     * RxView.clicks(view)
     *     .map { InitIntent }
     * ```
     *
     * @return [Observable] stream of [MviIntent]
     */
    fun intents(): Observable<I>

    /**
     * Render the viewstate to your view implementation.
     * The implementation can call out to data binding classes or other render frameworks.
     *
     * @param viewState provides the state to render on the view
     */
    fun render(viewState: S)

    /**
     * Stops the intents from being observed and stops the view from being rendered.
     */
    fun stop()

}
