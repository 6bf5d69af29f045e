/*
 * Runs the MVI engine with a counter. The processor turns each intent into an Added result, or
 * into an error, and the reducer adds the amount to the count. The side-effect factory emits
 * Reached once the next count is 2 or more. Observers receive state and side-effect pairs.
 * MviViewModel is driven through the main looper and a ViewModelStore, while MviPresenter is
 * called directly. The tests check the tracker's crumb order, that clearing the store stops the
 * engine, that errors are reported and then skipped, and what a late subscriber receives under
 * each emission strategy.
 */
package com.evtetec.mvi

import android.os.Looper
import androidx.lifecycle.ViewModelStore
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.mvi.viewmodel.TrackingCategory
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MviViewModelTest {

    sealed class CounterIntent : MviIntent {
        data class Add(val amount: Int) : CounterIntent()
        object Fail : CounterIntent()
        object Poison : CounterIntent()
    }

    data class Added(val amount: Int) : MviResult
    data class CounterState(val count: Int) : MviViewState
    data class Reached(val count: Int) : SideEffect

    /**
     * JUnit builds a new instance for each test, so this list starts empty every time; the
     * engine's error callback appends to it.
     */
    private val errors = mutableListOf<Throwable>()

    /**
     * Each intent exercises a different path. Fail fails inside the processor. Poison succeeds
     * there but carries -1, which the reducer then rejects.
     */
    private val processor = object : MviIntentProcessor<CounterIntent, Added> {
        override fun process(intent: CounterIntent): Observable<Added> = when (intent) {
            is CounterIntent.Add -> Observable.just(Added(intent.amount))
            CounterIntent.Fail -> Observable.error(IllegalStateException("load failed"))
            CounterIntent.Poison -> Observable.just(Added(-1))
        }
    }

    private val reducer = object : MviReducer<Added, CounterState> {
        override fun reduce(currentViewState: CounterState, result: Added): CounterState {
            // A negative amount, such as Poison's -1, throws IllegalStateException("bad amount")
            // from inside reduce.
            check(result.amount >= 0) { "bad amount" }
            return currentViewState.copy(count = currentViewState.count + result.amount)
        }
    }

    /** A side effect when the count reaches 2 or more. */
    private val sideEffects = SideEffectFactory<Added, CounterState> { _, _, next ->
        if (next.count >= 2) Reached(next.count) else null
    }

    /**
     * A thin subclass that fixes the initial state at CounterState(0) and sends every reported
     * error into the shared list.
     */
    private class CounterViewModel(
        processor: MviIntentProcessor<CounterIntent, Added>,
        reducer: MviReducer<Added, CounterState>,
        sideEffects: SideEffectFactory<Added, CounterState>,
        errors: MutableList<Throwable>,
        tracker: MviTracker
    ) : MviViewModel<CounterIntent, Added, CounterState>(
        processor, reducer, CounterState(0), sideEffects, { errors += it }, tracker
    )

    /**
     * EmitLatestFirst is the default, so these presenters give a new subscriber the current state.
     */
    private fun presenter(strategy: MviPresenter.EmissionStrategy = MviPresenter.EmissionStrategy.EmitLatestFirst) =
        MviPresenter(processor, reducer, sideEffects, CounterState(0), { errors += it }, {}, strategy, null)

    @Test
    fun intentIsReducedIntoANewViewStateOnTheMainThread() {
        val crumbs = mutableListOf<Any>()
        val store = ViewModelStore()
        val viewModel = CounterViewModel(processor, reducer, sideEffects, errors, object : MviTracker {
            override fun track(identifier: Any, type: TrackingCategory, crumb: Any) { crumbs += crumb }
        })
        store.put("counter", viewModel)
        // Subscribing before the intent arrives means the initial CounterState(0) pair is recorded
        // as well.
        val states = viewModel.states().test()

        viewModel.processIntent(CounterIntent.Add(2))
        // The new state reaches observers through the main looper, so the queue is drained before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle()

        states.assertValues(CounterState(0) to null, CounterState(2) to Reached(2))
        // the default state is reported when the engine starts, then intent, result, state, side effect
        assertEquals(listOf(CounterState(0), CounterIntent.Add(2), Added(2), CounterState(2), Reached(2)), crumbs)

        // Clearing the owner's store stops the engine: later intents reach no view.
        store.clear()
        viewModel.processIntent(CounterIntent.Add(1))
        shadowOf(Looper.getMainLooper()).idle()
        // The count stays at 2 because the Add(1) sent after store.clear() produces no third
        // emission.
        assertEquals(2, states.valueCount())
    }

    @Test
    fun failingProcessorOrReducerIsReportedAndTheStoreGoesOn() {
        val presenter = presenter()
        val states = presenter.states().test()

        // Trace of the four intents. Add(1) gives count 1 with no effect. Fail reports "load
        // failed" and emits nothing. Poison reports "bad amount" and re-emits count 1 with a null
        // effect. The last Add(1) gives count 2 with Reached(2).
        presenter.processIntent(CounterIntent.Add(1))
        presenter.processIntent(CounterIntent.Fail)
        presenter.processIntent(CounterIntent.Poison)
        presenter.processIntent(CounterIntent.Add(1))

        assertEquals(listOf("load failed", "bad amount"), errors.map { it.message })
        // the failing reducer keeps the previous state and drops its side effect
        states.assertValues(
            CounterState(0) to null,
            CounterState(1) to null,
            CounterState(1) to null,
            CounterState(2) to Reached(2)
        )
    }

    @Test
    fun lateSubscriberGetsTheCurrentStateWithoutItsSideEffect() {
        val presenter = presenter()
        presenter.processIntent(CounterIntent.Add(3))

        // Add(3) would yield Reached(3), but a subscriber arriving after it gets only the state
        // (count 3) with a null effect.
        val (state, effect) = presenter.states().blockingFirst()
        assertEquals(CounterState(3), state)
        assertNull(effect)
    }

    @Test
    fun emitNewOnlyGivesALateSubscriberNothingUntilTheNextState() {
        // Under EmitNewOnly the first Add(1), count 1, is not replayed. The second makes the count
        // 2, which carries Reached(2).
        val presenter = presenter(MviPresenter.EmissionStrategy.EmitNewOnly)
        presenter.processIntent(CounterIntent.Add(1))

        val states = presenter.states().test()
        assertTrue(states.values().isEmpty())
        presenter.processIntent(CounterIntent.Add(1))
        states.assertValues(CounterState(2) to Reached(2))
    }
}
