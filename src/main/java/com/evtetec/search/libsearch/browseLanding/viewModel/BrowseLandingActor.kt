/*
 * Turns each browse-landing view action into a stream of results for the reducer. Initialize and
 * Refresh both load the landing from the repository, while every other action maps to one
 * immediate result. If the load fails, the error is reported through the courier and the stream
 * ends with ClearContent.
 */
package com.evtetec.search.libsearch.browseLanding.viewModel

import com.evtetec.courier.EventChainNode
import com.evtetec.model.landing.LandingRepository
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingViewAction
import com.evtetec.search.libsearch.search.telemetry.SearchDefaultEvent
import com.evtetec.telx.event.ProblemException
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class BrowseLandingActor(
    private val courier: EventChainNode,
    private val repository: LandingRepository
) : MviIntentProcessor<BrowseLandingViewAction, BrowseLandingResult> {

    /**
     * The error is dispatched twice, as a ProblemException and then as a SearchDefaultEvent, and
     * is then swallowed, so the stream completes with ClearContent instead of propagating the
     * failure.
     */
    private val errorTransformer = with(courier) {
        ObservableTransformer<BrowseLandingResult, BrowseLandingResult> {
            it.doOnError {
                dispatch(ProblemException(it))
                dispatch(SearchDefaultEvent)
            }.onErrorReturn { BrowseLandingResult.ClearContent }
        }
    }

    /**
     * startWith is applied after compose, so StartLoading is emitted before the repository result
     * and stays outside the error fallback.
     */
    private fun loadLanding() = repository.loadLanding()
        .map { landing -> landing.data.let { BrowseLandingResult.LoadContent(it) } }
        .toObservable()
        .compose(errorTransformer)
        .startWith(BrowseLandingResult.StartLoading)

    override fun process(intent: BrowseLandingViewAction): Observable<BrowseLandingResult> {
        return when (intent) {
            BrowseLandingViewAction.Initialize, BrowseLandingViewAction.Refresh ->
                loadLanding()
            BrowseLandingViewAction.Dismiss ->
                Observable.just(BrowseLandingResult.Reinitialize)
            BrowseLandingViewAction.SearchTapped ->
                Observable.just(BrowseLandingResult.NoOp)
            is BrowseLandingViewAction.SaveScrollState ->
                Observable.just(BrowseLandingResult.SaveScrollState(intent.scrollState))
            is BrowseLandingViewAction.NavigateToEntity ->
                Observable.just(BrowseLandingResult.NavigateToEntity(intent.cardAction))
        }
    }
}
