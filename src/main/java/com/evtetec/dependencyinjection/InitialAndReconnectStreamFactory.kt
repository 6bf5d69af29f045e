/*
 * Default stream builder that components mix in: it forwards to createConnectIntentSource with
 * both an initial and a reconnect intent, so implementers get the method without writing it.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createConnectIntentSource
import io.reactivex.Observable

interface InitialAndReconnectStreamFactory<I : MviIntent> {

    fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        initialIntent: I,
        reconnectIntent: I
    ): Observable<I> {
        return createConnectIntentSource(
            viewModelStoreOwner = viewModelStoreOwner,
            initialIntent = initialIntent,
            reconnectIntent = reconnectIntent
        )
    }
}
