/*
 * Drives ApiComponentFeedRepository with an in-test ComponentFeedApi and a store registry holding
 * one counting store, then checks both the request it made and the page it returned. Only
 * fetchFeedWithLayout answers; the other two API calls fail with UnsupportedOperationException, so
 * the test also shows that an initial page request takes the layout path. The recorded requests
 * list and the merged counter are the state the assertions read once blockingFirst has returned.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry
import com.evtetec.abcnews.cfa.model.Badge
import com.evtetec.abcnews.cfa.model.BadgeComponent
import com.evtetec.abcnews.cfa.model.DividerComponent
import com.evtetec.api.unison.component.ComponentFeedApi
import com.evtetec.api.unison.component.ComponentFeedResponse
import com.evtetec.api.unison.component.PlaceholderComponentFeedResponse
import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.filterMenu.service.FilterMenuTransformer
import com.evtetec.model.abcnews.AbcBadgeComponentDetail
import com.evtetec.model.abcnews.DividerComponentDetail
import com.evtetec.model.core.Destination
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The feed screen's data: a page of the component feed is fetched, its associated entities go to
 * the stores, and the app's own components (badge, divider) become their cards.
 */
@RunWith(RobolectricTestRunner::class)
class ApiComponentFeedRepositoryTest {

    /**
     * Each layout fetch appends its URL and query parameters here in call order, so the assertion
     * can check that exactly one request was made and what it carried.
     */
    private val requests = mutableListOf<Pair<String, Map<String, String>?>>()

    private val api = object : ComponentFeedApi {
        override fun fetchFeed(url: String, cursor: String?, count: Int, filters: Map<String, String>?, sortOption: String?, viewOptions: Map<String, String>?) =
            Single.error<ComponentFeedResponse>(UnsupportedOperationException())

        override fun fetchFeedWithLayout(url: String, filters: Map<String, String>?, sortOption: String?, viewOptions: Map<String, String>?, displayOption: String?, queryParameters: Map<String, String>?): Single<ComponentFeedResponse> {
            requests += url to queryParameters
            return Single.just(
                ComponentFeedResponse(
                    reflection = "home",
                    components = listOf(
                        BadgeComponent("badge", Badge("Live now", listOf("decoration:x", "style:live"))),
                        DividerComponent("divider", Any()),
                    )
                )
            )
        }

        override fun fetchPlaceholderFeed(url: String) = Single.error<PlaceholderComponentFeedResponse>(UnsupportedOperationException())
    }

    @Test
    fun fetchesThePageAndMapsTheAppsComponents() {
        var merged = 0
        // merged ends at 1 only if the registered store's Completable was subscribed exactly once
        // while the page was fetched.
        val registry = AssociatedStoreRegistry().apply { addStore { Completable.fromAction { merged++ } } }
        val repository = ApiComponentFeedRepository(api, FilterMenuTransformer(), registry)

        val page = repository.fetchComponent(
            ComponentFeedRequestParameters(Destination.Feed("https://feeds.example/home"), emptyList(), null, emptyList(), PageRequest.Initial("c7"))
        ).blockingFirst()

        // PageRequest.Initial("c7") reaches the API as the single entry-id query parameter, and
        // the Destination.Feed URL is passed through unchanged.
        assertEquals(listOf("https://feeds.example/home" to mapOf("entry-id" to "c7")), requests)
        assertEquals(1, merged)
        val badge = page.data[0].detail as AbcBadgeComponentDetail
        assertEquals("Live now", badge.primaryText)
        // The badge was sent with the tags "decoration:x" and "style:live"; its mapped detail must
        // carry the LIVE style.
        assertEquals(AbcBadgeComponentDetail.BadgeStyle.LIVE, badge.style)
        // Comparing KClass objects checks the exact type, so a subclass of DividerComponentDetail
        // would fail here.
        assertEquals(DividerComponentDetail::class, page.data[1].detail::class)
    }
}
