/*
 * Emits initialIntent on the first Resume after the flag's ViewModel is created, and
 * reconnectIntent on later ones. Each subscription waits for one Resume from the relay. The
 * first-time flag lives in a ViewModel in the owner's store, so it survives view recreation and is
 * shared by every instance built on the same owner.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleIntentSource<I : MviIntent>(
    viewModelStoreOwner: ViewModelStoreOwner,
    private val lifecycleEventRelay: LifecycleEventRelay,
    private val initialIntent: I?,
    private val reconnectIntent: I?
) : ObservableSource<I> {

    private val viewModel = ViewModelFactoryBuilder()
        .addProvider(ReconnectFlagViewModel::class.java) { ReconnectFlagViewModel() }
        .build()
        .let { factory ->
            ViewModelProvider(viewModelStoreOwner, factory).get(ReconnectFlagViewModel::class.java)
        }

    fun asObservable(): Observable<I> = mergeIntentSources(this)

    override fun subscribe(observer: Observer<in I>) {
        // With both intents null there is nothing to wait for, so the observer completes
        // immediately.
        if (initialIntent != null || reconnectIntent != null) {
            // take(1) ends the subscription after one Resume: it emits at most one intent, then
            // completes.
            lifecycleEventRelay.ofType(LifecycleEvent.Resume::class.java)
                .take(1)
                .flatMapMaybe(::selectIntentSource)
                .subscribe(observer)
        } else {
            observer.completeObserver()
        }
    }

    private fun selectIntentSource(it: LifecycleEvent.Resume): Maybe<I> {
        // Flipped here when a Resume arrives, not at subscription. A subscription that never sees
        // a Resume leaves the flag untouched.
        val maybeIntent = if (viewModel.firstSubscription.compareAndSet(true, false)) {
            initialIntent
        } else {
            reconnectIntent
        }
        // A null choice becomes Maybe.empty. For example, with initialIntent A and reconnectIntent
        // null, the first Resume emits A and a later one just completes.
        return if (maybeIntent != null) {
            Maybe.just(maybeIntent)
        } else {
            Maybe.empty()
        }
    }

    private class ReconnectFlagViewModel : ViewModel() {
        val firstSubscription = AtomicBoolean(true)
    }
}
