/*
 * Loads the browse landing page in two steps. It first resolves the browse feed URL from the
 * endpoint, then fetches that card feed and maps it with SearchResponseMapper. A failure in either
 * step errors the returned Single.
 */
package com.evtetec.abcnews.search

import com.evtetec.abcnews.application.configuration.endpoint.BrowseEndpoint
import com.evtetec.api.unison.BrowseLandingApi
import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import com.evtetec.model.landing.BrowseLanding
import com.evtetec.model.landing.LandingRepository
import io.reactivex.Single

class BrowseLandingRepository(
    private val api: BrowseLandingApi,
    private val mapper: SearchResponseMapper,
    private val endpointRepository: BrowseEndpoint
) : LandingRepository {
    override fun loadLanding(): Single<BrowseLanding> {
        return endpointRepository.fetchBrowse().flatMap { fetchFeed(it) }.map { mapToLanding(it) }
    }

    private fun mapToLanding(it: CardFeedResponse) = mapper.toLandingPage(it)

    private fun fetchFeed(it: String) = api.fetchCardFeed(it)
}
