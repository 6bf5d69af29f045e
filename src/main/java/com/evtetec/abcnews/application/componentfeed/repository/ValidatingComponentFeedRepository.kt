/*
 * Wraps another component data repository and forwards every member to it by class delegation.
 * Only fetch and refresh are overridden, to reject Empty2 sources before delegating. Placeholder
 * updates pass straight through unchecked.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.model.core.Destination
import com.evtetec.prism.card.ComponentFeed
import io.reactivex.Observable

/**
 * We're utilizing this delegate repository to handle source validation
 */
class ValidatingComponentFeedRepository(
    private val defaultRepository : ComponentDataRepository,
) : ComponentDataRepository by defaultRepository{
    /**
     * The exception is thrown at call time rather than emitted as a stream error, so callers must
     * catch it around the call.
     */
    override fun fetchComponent(request: ComponentFeedRequestParameters): Observable<ComponentFeed> {
        return when (val source = request.dataSource) {
            is Destination.Feed -> defaultRepository.fetchComponent(request)
            is Destination.Empty2 -> throw IllegalStateException("This Repository doesn't support Downloads")
        }
    }

    /**
     * Same check as fetch: Feed sources go to the wrapped refresh, and Empty2 throws before any
     * observable exists.
     */
    override fun refreshComponent(request: ComponentFeedRequestParameters): Observable<ComponentFeed> {
        return when (val source = request.dataSource) {
            is Destination.Feed -> defaultRepository.refreshComponent(request)
            is Destination.Empty2 -> throw IllegalStateException("This Repository doesn't support Downloads")
        }
    }
}
