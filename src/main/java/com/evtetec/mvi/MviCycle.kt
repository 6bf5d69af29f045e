/*
 * Connects a view and a store in a loop. Intents from the view, from sendIntent and from extra
 * sources go to the store. The store's states are paired with a suspension flag and folded by scan
 * into what to render and which side effect to forward. The result is rendered on the view and
 * handed to the router. start and stop may be called repeatedly, but each acts only when the
 * started flag changes, and all subscriptions share one container that is cleared on each change.
 */
package com.evtetec.mvi

import com.evtetec.extension.rx.combineLatestWith
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

class MviCycle<I : MviIntent, S : MviViewState> constructor(
    private val view: MviView<I, S>,
    private val viewModel: MviStore<I, S>,
    private val router: SideEffectHandler,
    private val breadCrumber: (breadcrumb: String) -> Unit,
    private val options: MviCycleOptions
) {
    private var started = false
    /**
     * Outlives start/stop toggles; as a PublishSubject it does not deliver intents sent while the
     * cycle is stopped.
     */
    private val intents = PublishSubject.create<I>().toSerialized()
    private val disposables = CompositeDisposable()

    fun start(
        viewExceptionHandler: (Throwable) -> Unit,
        viewModelExceptionHandler: (Throwable) -> Unit,
        cycleSuspendedInitially: Boolean,
        cycleSuspendedUpdates: Observable<Boolean>,
        additionalSources: Collection<Observable<I>>
    ) {
        if (started) return
        started = true
        disposables.clear()

        subscribeIntents(viewExceptionHandler, additionalSources)
        bindViewModel(
            cycleSuspendedInitially,
            cycleSuspendedUpdates,
            viewModelExceptionHandler,
            viewExceptionHandler
        )

        breadCrumber("MviCycle started")
    }

    fun stop() {
        if (!started) return
        started = false
        disposables.clear()
        view.stop()
        viewModel.stop()

        breadCrumber("MviCycle stopped")
    }

    fun sendIntent(intent: I) {
        intents.onNext(intent)
    }

    private fun subscribeIntents(
        exceptionHandler: (Throwable) -> Unit,
        additionalSources: Collection<Observable<I>>
    ) {
        // Merge view intents with locally sent intents and any additional sources.
        view.intents()
            .mergeWith(intents)
            .mergeWith(Observable.merge(additionalSources))
            .subscribeBy(onNext = viewModel::processIntent, onError = exceptionHandler)
            .addTo(disposables)
    }

    private fun bindViewModel(
        cycleSuspendedInitially: Boolean,
        cycleSuspendedUpdates: Observable<Boolean>,
        viewModelExceptionHandler: (Throwable) -> Unit,
        viewExceptionHandler: (Throwable) -> Unit
    ) {
        // Example: with renderOnSuspendedState false, a state arriving while suspended is not
        // rendered and the previous one is kept. When the flag turns false, combineLatest re-emits
        // that same state, which now differs from the kept one, so it renders then.
        viewModel.states()
            .combineLatestWith(
                cycleSuspendedUpdates.startWith(cycleSuspendedInitially).distinctUntilChanged()
            ) { state, suspended ->
                StateEmission(state.first, state.second, suspended)
            }.scan(StateAccumulation()) { previous: StateAccumulation<S>, emission: StateEmission<S> ->
                val shouldRender = shouldRender(previous, emission)
                val viewState = selectState(previous, emission, shouldRender)
                val sideEffect = resolveSideEffect(previous, emission)

                StateAccumulation(
                    viewState = viewState,
                    shouldRender = shouldRender,
                    sideEffect = sideEffect,
                    suspended = emission.suspended
                )
            }
            .subscribeBy(
                onNext = { renderAccumulation(viewExceptionHandler, it) },
                onError = viewModelExceptionHandler,
                onComplete = {
                    viewModelExceptionHandler(
                        IllegalStateException(
                            "Unexpected completion of ViewModel: ${viewModel.javaClass.canonicalName}"
                        )
                    )
                }
            )
            .addTo(disposables)
    }

    /**
     * Renders only when the state differs by equals from the last rendered one, and, unless
     * renderOnSuspendedState is set, only while not suspended.
     */
    private fun shouldRender(
        previous: StateAccumulation<S>,
        emission: StateEmission<S>
    ): Boolean = (options.renderOnSuspendedState || !emission.suspended) &&
            previous.viewState != emission.viewState

    /**
     * Keeps the last rendered state when not rendering, so later comparisons are made against what
     * the view shows.
     */
    private fun selectState(
        previous: StateAccumulation<S>,
        emission: StateEmission<S>,
        shouldRender: Boolean
    ): S? = if (shouldRender) emission.viewState else previous.viewState

    // Drops side effects emitted across a suspension change or rejected by the filter while suspended.
    private fun resolveSideEffect(
        previous: StateAccumulation<S>,
        emission: StateEmission<S>
    ): SideEffect? {
        val effect = emission.sideEffect ?: return null
        // previous.suspended is null only for the seed, so the first emission is never dropped
        // here. A flag change re-emits the last state pair, whose side effect has already passed
        // through this check once.
        if (previous.suspended != null && previous.suspended != emission.suspended) return null
        if (emission.suspended && !options.sideEffectWhileSuspendedFilter.allowsSideEffect(effect)) return null
        return effect
    }

    private fun renderState(
        state: S?,
        shouldRender: Boolean,
        viewExceptionHandler: (Throwable) -> Unit
    ) {
        if (shouldRender && state != null) {
            // Catching here keeps a failing render from reaching the subscriber's error path and
            // ending the state subscription.
            try {
                view.render(state)
            } catch (error: Exception) {
                viewExceptionHandler(error)
            }
        }
    }

    private fun dispatchSideEffect(sideEffect: SideEffect?) {
        sideEffect ?: return
        router.consume(sideEffect)
    }

    private fun renderAccumulation(
        viewExceptionHandler: (Throwable) -> Unit,
        accumulation: StateAccumulation<S>
    ) {
        renderState(accumulation.viewState, accumulation.shouldRender, viewExceptionHandler)
        // For the same accumulation, the state is rendered before its side effect is dispatched.
        dispatchSideEffect(accumulation.sideEffect)
    }

    /**
     * Decides which side effects pass while the cycle is suspended; AllowAllSideEffects lets each
     * one through.
     */
    interface SideEffectFilter {
        fun allowsSideEffect(sideEffect: SideEffect): Boolean

        object AllowAllSideEffects : SideEffectFilter {
            override fun allowsSideEffect(sideEffect: SideEffect): Boolean = true
        }
    }
}
