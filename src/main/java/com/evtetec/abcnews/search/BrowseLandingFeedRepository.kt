package com.evtetec.abcnews.search

import com.evtetec.api.unison.BrowseLandingApi
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.viewmodel.repository.ComponentDataRepository
import com.evtetec.model.core.Destination
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentFeed
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Provides data for the Browse Landing page
 *
 * The [SearchResponseMapper] provides the mapping from the response to the [ComponentFeed].
 *
 * The Browse landing page does not update data, so [placeholderUpdates] returns nothing
 *
 * Refresh isn't currently allowed for the Browse landing page, so [refreshComponent] throws an exception
 */
class BrowseLandingFeedRepository constructor(private val api: BrowseLandingApi, private val mapper: SearchResponseMapper) :
    ComponentDataRepository {
    override fun fetchComponent(
        parameters: ComponentFeedRequestParameters,
    ): Observable<ComponentFeed> {
        // The data source must be a Destination.Feed. Any other type throws ClassCastException
        // here, while the chain is still being built and before anything is subscribed. The
        // landing page's lead, data, pageInfo and title become the ComponentFeed.
        return api.fetchCardFeed((parameters.dataSource as Destination.Feed).url)
            .map { response -> mapper.toLandingPage(response).run { ComponentFeed(lead, data, pageInfo, title) } }
            .toObservable()
    }

    /**
     * This throws at call time instead of returning an erroring Observable, so callers see it
     * before any subscription.
     */
    override fun refreshComponent(parameters: ComponentFeedRequestParameters): Observable<ComponentFeed> {
        throw IllegalStateException("Not supported by Browse Landing")
    }

    override fun placeholderUpdates(placeholderComponentData: ComponentData.CardComponentData<Card2.CardVariant.GroupPlaceholder>): Maybe<ComponentData<out Card2>> {
        // No updates to be supplied
        return Maybe.empty()
    }
}
