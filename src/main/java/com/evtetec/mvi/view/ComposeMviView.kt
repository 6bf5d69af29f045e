/*
 * Feeds each rendered view state into a BehaviorSubject, and composeContent wraps View in theme
 * while collecting that subject as Compose state, so every render recomposes the screen.
 */
package com.evtetec.mvi.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rxjava2.subscribeAsState
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class ComposeMviView<Intent: MviIntent, ViewState: MviViewState>(
    private val initialViewState: ViewState,
    exceptionHandler: (Throwable) -> Unit
) : LifecycleMviView<Intent, ViewState>(exceptionHandler) {

    private val viewStateSubject: BehaviorSubject<ViewState> = BehaviorSubject.create()

    @Composable
    abstract fun View(viewState: ViewState)

    val composeContent: @Composable () -> Unit = {
        theme {
            // Shows initialViewState until render first emits; the BehaviorSubject replays the
            // latest state to each new subscription.
            val viewState by viewStateSubject.subscribeAsState(initialViewState)
            View(viewState)
        }
    }

    abstract val theme: @Composable (content: @Composable () -> Unit) -> Unit

    override fun createIntentSources(): List<Observable<out Intent>> {
        // Contributes no intent sources by default.
        return emptyList()
    }

    final override fun render(viewState: ViewState) {
        viewStateSubject.onNext(viewState)
    }
}
