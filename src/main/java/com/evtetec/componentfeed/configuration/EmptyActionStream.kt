/*
 * Provides a refresh signal whose stream completes at once without emitting any refresh event.
 */
package com.evtetec.componentfeed.configuration

import com.evtetec.componentfeed.view.ComponentFeedRefreshSignal
import io.reactivex.Observable

class EmptyActionStream : ComponentFeedRefreshSignal {
    override fun invoke(): Observable<ComponentFeedRefreshSignal.RefreshEvent> = Observable.empty()
}
