package com.evtetec.componentfeed.view

import io.reactivex.Observable

/**
 * Optional signal objects to create and maintain a
 * custom relay to trigger a refresh of the Feed
 * on invoke. The relay should be maintained and created
 * in the client via e.g. PublishRelay#hide.
 */

interface ComponentFeedRefreshSignal {
    /**
     * Observable that can be used to create and maintain a
     * custom relay to trigger a refresh of the Feed on invoke.
     */
    operator fun invoke(): Observable<RefreshEvent>

    /**
     * Singleton with no data; subscribers only react to the fact of an emission.
     */
    object RefreshEvent
}
