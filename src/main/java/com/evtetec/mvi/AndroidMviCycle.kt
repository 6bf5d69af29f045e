/*
 * Ties an MviCycle to an Android Lifecycle. ON_CREATE starts the cycle and ON_DESTROY stops it. In
 * between, ON_RESUME and ON_PAUSE are published as a Boolean stream that the cycle receives when
 * it starts.
 */
package com.evtetec.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class AndroidMviCycle<I : MviIntent, S : MviViewState>(
    private val mviCycle: MviCycle<I, S>,
    private val viewExceptionHandler: (Throwable) -> Unit,
    private val viewModelExceptionHandler: (Throwable) -> Unit,
    private val additionalIntentSources: Collection<Observable<I>>
) : LifecycleEventObserver {

    private val disposables = CompositeDisposable()
    /**
     * Holds the latest pause flag: true after ON_PAUSE, false after ON_RESUME. Being a
     * BehaviorRelay, it replays that value to each new subscriber.
     */
    private val lifecycleSubject = BehaviorRelay.create<Boolean>()

    private fun connect() {
        // True unless the last recorded event was ON_RESUME; with no event recorded yet the value
        // is null, so the result is also true.
        val isReconnection = lifecycleSubject.value != false
        val lifecycle = lifecycleSubject.hide()
        mviCycle.start(
            viewExceptionHandler,
            viewModelExceptionHandler,
            isReconnection,
            lifecycle,
            additionalIntentSources
        )
    }

    private fun disconnect() {
        disposables.dispose()
        mviCycle.stop()
    }

    fun sendIntent(intent: I) {
        mviCycle.sendIntent(intent)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> connect()
            Lifecycle.Event.ON_DESTROY -> disconnect()
            Lifecycle.Event.ON_RESUME -> lifecycleSubject.accept(false)
            Lifecycle.Event.ON_PAUSE -> lifecycleSubject.accept(true)
            Lifecycle.Event.ON_ANY, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP -> Unit
        }
    }

}
