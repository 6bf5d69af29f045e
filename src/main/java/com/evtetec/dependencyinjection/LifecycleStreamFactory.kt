/*
 * Default method for components whose intents follow lifecycle events; it passes the store owner,
 * the relay of lifecycle events and the first intent to createLifecycleIntentSource.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createLifecycleIntentSource
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

interface LifecycleStreamFactory<I : MviIntent> {

    fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleEventRelay: LifecycleEventRelay,
        initialIntent: I
    ): Observable<I> {
        return createLifecycleIntentSource(
            viewModelStoreOwner = viewModelStoreOwner,
            lifecycleEventRelay = lifecycleEventRelay,
            initialIntent = initialIntent
        )
    }
}
