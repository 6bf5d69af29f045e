/*
 * Helpers that build intent sources, each turned into an Observable. One source keeps its
 * first-versus-later state in a ViewModel and decides at subscription. The other defers the
 * decision to a lifecycle Resume event.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.disposables.EmptyDisposable

/**
 * Hands the observer an empty disposable and completes it at once, so it ends without items.
 */
internal fun <I> Observer<in I>.completeObserver() = EmptyDisposable.complete(this)

/**
 * Merging a one-element list wraps a bare ObservableSource as an Observable without changing its
 * emissions.
 */
internal fun <T> mergeIntentSources(source: ObservableSource<T>): Observable<T> =
    Observable.merge(listOf(source))

@Suppress("UNCHECKED_CAST")
fun <I : MviIntent> createConnectIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    initialIntent: I? = null,
    reconnectIntent: I? = null
): Observable<I> =
    ViewModelFactoryBuilder()
        .addProvider(IntentSourceViewModel::class.java) {
            createIntentSourceViewModel(initialIntent, reconnectIntent)
        }
        .build().let {
            // ViewModelProvider runs the factory only when the owner's store lacks an
            // IntentSourceViewModel. Once one exists, later calls reuse it and ignore their own
            // intents.
            ViewModelProvider(viewModelStoreOwner, it).get(IntentSourceViewModel::class.java)
        }.asObservable() as Observable<I>

private fun <I : MviIntent> createIntentSourceViewModel(
    initialIntent: I?,
    reconnectIntent: I?
): IntentSourceViewModel<I> {
    return IntentSourceViewModel(initialIntent, reconnectIntent)
}

/**
 * The returned source defers its intent choice until the relay reports a Resume.
 */
fun <I : MviIntent> createLifecycleIntentSource(
    viewModelStoreOwner: ViewModelStoreOwner,
    lifecycleEventRelay: LifecycleEventRelay,
    initialIntent: I? = null,
    reconnectIntent: I? = null
): Observable<I> =
    LifecycleIntentSource(
        viewModelStoreOwner,
        lifecycleEventRelay,
        initialIntent,
        reconnectIntent
    ).asObservable()
