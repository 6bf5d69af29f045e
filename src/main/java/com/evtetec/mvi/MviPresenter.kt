package com.evtetec.mvi

import com.evtetec.extension.rx.flatMapSafe
import com.evtetec.extension.rx.mapIndexed
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * A supervisor of an app feature that handles [MviIntent]s and emits [MviViewState] changes to view(s).
 *
 * The [MviPresenter] asynchronously makes consumers (such as MVI views) aware of state changes caused by intents.
 *
 * @param resultFactory Factory that creates results from incoming intents.
 * @param viewStateFactory Reducer that turns the previous view state and a result into the next view state.
 * @param sideEffectFactory Factory that creates side effects based on results and view states.
 * @param defaultViewState Initial view state of the store.
 * @param exceptionHandler Handler for exceptions thrown while processing intents or reducing results.
 * @param breadCrumber Receives every intent, result, view state and side effect.
 * @param viewStateEmissionStrategy Whether to emit latest state on a new binding automatically or leaving it up to the binding.
 * @param viewStateScheduler The scheduler to emit view state data to, if any.
 */
class MviPresenter<I : MviIntent, R : MviResult, S : MviViewState> constructor(
    resultFactory: MviIntentProcessor<I, R>,
    viewStateFactory: MviReducer<R, S>,
    sideEffectFactory: SideEffectFactory<R, S>,
    defaultViewState: S,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: (Any) -> Unit,
    viewStateEmissionStrategy: EmissionStrategy,
    viewStateScheduler: Scheduler?
) : MviStore<I, S> {

    enum class EmissionStrategy {
        EmitNewOnly,

        // When subject is first initialized with lastly known value (see BehaviorSubject)
        EmitLatestFirst
    }
    /**
     * Serialized so processIntent can be called from several threads without breaking the
     * subject's rule that calls arrive one at a time.
     */
    private val intentSubject: Subject<I> = PublishSubject.create<I>().toSerialized()

    private val viewStateSubject: Subject<Pair<S, SideEffect?>> =
        when (viewStateEmissionStrategy) {
            // With EmitLatestFirst, each new subscriber first gets the latest pair, which is
            // defaultViewState with no side effect until something is reduced.
            EmissionStrategy.EmitLatestFirst ->
                BehaviorSubject.createDefault<Pair<S, SideEffect?>>(defaultViewState to null).toSerialized()

            // With EmitNewOnly, a subscriber sees only pairs emitted after it subscribed.
            EmissionStrategy.EmitNewOnly ->
                PublishSubject.create<Pair<S, SideEffect?>>().toSerialized()
        }

    private val disposable: Disposable

    private val replaysLatest: Boolean = viewStateEmissionStrategy == EmissionStrategy.EmitLatestFirst

    init {
        // scan emits its seed first, so this chain yields (defaultViewState, null) on
        // subscription, before any intent arrives.
        val rootObservable = intentSubject
            .doOnNext { breadCrumber(it) }
            .flatMapSafe(resultFactory::process, exceptionHandler)
            .doOnNext { breadCrumber(it) }
            .let {
                // With a scheduler, reduction and everything after it run there. With null, they
                // run on whichever thread emitted the result.
                viewStateScheduler?.let { scheduler -> it.observeOn(scheduler) } ?: it
            }
            .scan(defaultViewState to null) { previousState: Pair<S, SideEffect?>, intent: R ->
                try {
                    val newState = viewStateFactory.reduce(previousState.first, intent)
                    newState to sideEffectFactory.createSideEffect(
                        intent,
                        previousState.first,
                        newState
                    )
                } catch (throwable: Throwable) {
                    // A throwing reducer or side effect factory keeps the previous state and drops
                    // the side effect. The stream goes on instead of terminating.
                    exceptionHandler(throwable)
                    previousState.first to null
                }
            }
            .doOnNext { dispatchState(breadCrumber, it) }

        // Kept so that stop() can end the whole chain.
        disposable = rootObservable.subscribeWith(io.reactivex.observers.SerializedObserver(viewStateSubject))
    }

    override fun processIntent(intent: I) {
        intentSubject.onNext(intent)
    }

    override fun states(): Observable<Pair<S, SideEffect?>> {
        // With EmitLatestFirst, each subscriber's first pair has its side effect cleared. A new binding then gets the
        // current state but never re-handles an earlier side effect.
        return viewStateSubject
            .hide()
            .mapIndexed { i: Int, pair: Pair<S, SideEffect?> ->
                if (i == 0 && replaysLatest) pair.copy(second = null) else pair
            }
    }

    /**
     * After this, processIntent still accepts intents, but no further state reaches states().
     */
    override fun stop() {
        disposable.dispose()
    }
    private fun dispatchState(breadCrumber: (Any) -> Unit, state: Pair<S, SideEffect?>) {
        // The state is reported before its side effect.
        breadCrumber(state.first)
        state.second?.let(breadCrumber)
    }
}
