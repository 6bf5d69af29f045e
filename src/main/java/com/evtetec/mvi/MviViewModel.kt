package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.TrackingCategory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * This is the container for the state that is presented to the [MviView].
 *
 * Utilizing the [MviViewModel] as the store implementation ensures that the presentation data is
 * maintained through Android lifecycle events. ViewStates that are pushed to the subscribed
 * [MviView]s are cached so anytime a new subscription is made to the [MviView],
 * the last state is pushed to that [MviView].
 *
 * @param resultFactory determines the [MviResult] based on the [MviIntent]
 * from [processIntent]. The [MviResult] is used by the [viewStateFactory] to determine
 * the next [MviViewState] to subscribe to via the [states] stream of [MviViewState].
 * @param viewStateFactory reduces the [MviResult] into the new [MviViewState] to subscribe to via
 * the [states] stream from [MviViewState].
 * @param sideEffectFactory one-time use effect to perform at intervals defined by user.
 * @param defaultViewState prefills the ViewState with the desired default values.
 * @param exceptionHandler will capture exceptions and not terminate the ViewModel
 * @param breadCrumber will log [MviEvent]s to the breadcrumber implementation that is passed
 * @param viewStateEmissionStrategy defines the strategy to use when dispatching ViewState
 * updates to the View
 *
 * @see MviIntent
 * @see MviResult
 * @see MviViewState
 * @see SideEffect
 */
abstract class MviViewModel<I : MviIntent, R : MviResult, S : MviViewState>(
    resultFactory: MviIntentProcessor<I, R>,
    viewStateFactory: MviReducer<R, S>,
    defaultViewState: S,
    sideEffectFactory: SideEffectFactory<R, S> = NoOpSideEffectFactory(),
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker,
    viewStateEmissionStrategy: MviPresenter.EmissionStrategy = MviPresenter.EmissionStrategy.EmitLatestFirst
) : ViewModel(), MviStore<I, S> {

    /**
     * Created once per ViewModel instance, so the engine outlives configuration changes.
     * Breadcrumbs are tracked with this view model as their source, and the engine is given the
     * Android main-thread scheduler.
     */
    private val engine = MviPresenter(
        resultFactory,
        viewStateFactory,
        sideEffectFactory,
        defaultViewState,
        exceptionHandler,
        { breadCrumber.track(this, TrackingCategory.MVI, it) },
        viewStateEmissionStrategy,
        AndroidSchedulers.mainThread()
    )

    /**
     * Final so every intent goes through the engine.
     */
    final override fun processIntent(intent: I) {
        engine.processIntent(intent)
    }

    final override fun states(): Observable<Pair<S, SideEffect?>> = engine.states()

    /**
     * Runs only when the ViewModelStore is cleared, meaning the owner is finished for good rather
     * than recreated. This is the only place the engine is stopped, since stop() does nothing.
     */
    protected final override fun onCleared() {
        engine.stop()
    }

    final override fun stop() {
        // No-op -- the store, i.e. this view model, outlives any activity/fragment view that uses it.
    }
}
