/*
 * Base for lifecycle-aware MVI views: observeIntents ties an intent stream to a Lifecycle, and
 * stop runs the base stop before the onViewStopped hook.
 */
package com.evtetec.mvi.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.mvi.MviBaseView
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

sealed class LifecycleMviView<Intent: MviIntent, ViewState: MviViewState>(exceptionHandler: (Throwable) -> Unit): MviBaseView<Intent, ViewState>(exceptionHandler) {

    fun Observable<out Intent>.observeIntents(lifecycle: Lifecycle): LifecycleEventObserver {
        val observer = object : LifecycleEventObserver {
            private var disposable: Disposable? = null
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    // Binding starts on ON_CREATE; addObserver replays events up to the current
                    // state, so a lifecycle that is already created still reaches this branch.
                    Lifecycle.Event.ON_CREATE -> { disposable = this@observeIntents.bindIntentStream() }
                    Lifecycle.Event.ON_DESTROY -> {
                        disposable?.dispose()
                        // Disposes the binding and detaches itself on ON_DESTROY, so each observer
                        // binds at most once and is then removed from the lifecycle.
                        lifecycle.removeObserver(this)
                    }
                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_RESUME,
                    Lifecycle.Event.ON_PAUSE,
                    Lifecycle.Event.ON_STOP,
                    Lifecycle.Event.ON_ANY -> Unit
                }
            }
        }
        lifecycle.addObserver(observer)
        return observer
    }

    open fun onViewStopped(){
    }

    override fun stop() {
        // onViewStopped runs only after the base stop returns.
        super.stop()
        onViewStopped()
    }
}
