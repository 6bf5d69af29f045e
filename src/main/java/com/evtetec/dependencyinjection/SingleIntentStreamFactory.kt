/*
 * Default stream builder for components with a single starting intent; it passes only the store
 * owner and the initial intent to createConnectIntentSource, with no reconnect intent.
 */
package com.evtetec.dependencyinjection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.createConnectIntentSource
import io.reactivex.Observable

interface SingleIntentStreamFactory<I : MviIntent> {

    fun createStream(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: I): Observable<I> {
        return createConnectIntentSource(
            viewModelStoreOwner = viewModelStoreOwner,
            initialIntent = initialIntent
        )
    }
}
