/*
 * Feeds a SearchViewAction into SearchResultFactory, collects the SearchEvent stream it emits, and
 * folds those events through SearchReducer, starting from an idle state, to get the final
 * SearchViewState. An anonymous SearchRepository records every query. It answers with one card and
 * a page info, or with an error once failing is set. Its paged and URL methods return errors if
 * called.
 */
package com.evtetec.search.libsearch.search

import com.evtetec.courier.ConstantContextNode
import com.evtetec.courier.TelxChainNode
import com.evtetec.model.core.PageInfo2
import com.evtetec.model.search.Search
import com.evtetec.model.search.SearchRepository
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.search.view.SearchViewAction
import com.evtetec.search.libsearch.search.viewModel.ContentState
import com.evtetec.search.libsearch.search.viewModel.SearchEvent
import com.evtetec.search.libsearch.search.viewModel.SearchReducer
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory
import com.evtetec.search.libsearch.search.viewModel.SearchViewState
import com.evtetec.telx.EventBus
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A search query's results, through the search screen's processor and reducer, become the screen's view state. */
@RunWith(RobolectricTestRunner::class)
class SearchResultFactoryTest {

    /**
     * The only card a successful search returns; its id story-1 is expected as the single cardMap
     * key.
     */
    private val card = ComponentData.StandardComponentData(Card2.AdCard.Title2("story-1", "Storm warning"))

    /**
     * Holds queries in the order the factory sent them, so a test can tell whether the repository
     * was called at all.
     */
    private val queries = mutableListOf<String>()

    /**
     * Read on every search call, so setting it inside a test before processing makes that test's
     * searches return Single.error.
     */
    private var failing = false

    private val repository = object : SearchRepository {
        override fun search(query: String, isSuggestedTerm: Boolean): Single<Search> {
            queries += query
            // The PageInfo2 carries cursor-2 and true in its first two fields; the first test
            // expects them to surface as nextPage and pagingEnabled.
            return if (failing) Single.error(IllegalStateException("offline"))
            else Single.just(
                Search(listOf(card), "Results", null, emptyList(), PageInfo2("cursor-2", true, false, null, 25, 3), query, query, false)
            )
        }

        override fun loadUrl(url: String): Single<Search> = Single.error(UnsupportedOperationException())

        override fun searchPaged(query: String, page: String, count: Int, autoCorrect: Boolean?): Single<Search> =
            Single.error(UnsupportedOperationException())

        override fun loadUrlPaged(url: String, page: String, count: Int, autoCorrect: Boolean?): Single<Search> =
            Single.error(UnsupportedOperationException())
    }

    private val factory = SearchResultFactory(10, repository, ConstantContextNode(TelxChainNode(EventBus()), "test"))

    private val reducer = SearchReducer()

    /**
     * toList waits for the event stream to complete, then fold applies reducer.reduce to each
     * event in emission order. A stream that never completed would block blockingGet here.
     */
    private fun viewStateAfter(action: SearchViewAction): SearchViewState =
        factory.process(action).toList().blockingGet()
            .fold(SearchViewState(content = ContentState.Idle)) { state, event -> reducer.reduce(state, event) }

    @Test
    fun aTypedQuerysResultsBecomeTheScreensCardsAndNextPage() {
        val state = viewStateAfter(SearchViewAction.QueryChange("storm"))

        assertEquals(listOf("storm"), queries)
        assertEquals(listOf("story-1"), state.cardMap.keys.toList())
        assertEquals(ContentState.Success, state.content)
        assertEquals("storm", state.pagingInfo.query)
        assertEquals("cursor-2", state.pagingInfo.nextPage)
        assertTrue(state.pagingInfo.pagingEnabled)
    }

    @Test
    fun aOneLetterQueryOnlyUpdatesTheQueryText() {
        // Checks the raw events rather than a reduced state: a one-letter query is expected to
        // yield exactly one QueryChange event and no repository call.
        val events = factory.process(SearchViewAction.QueryChange("s")).toList().blockingGet()

        assertTrue(queries.isEmpty())
        assertEquals("s", (events.single() as SearchEvent.QueryChange).query)
    }

    @Test
    fun aFailedSearchEndsInTheEmptyStateInsteadOfAnError() {
        // Set before processing, so the repository's first call already fails.
        failing = true

        val state = viewStateAfter(SearchViewAction.QueryChange("storm"))

        assertTrue(state.cardMap.isEmpty())
        // The failure is expected to come out as events that the reducer maps to Empty. An onError
        // ending the stream would instead make blockingGet throw in viewStateAfter.
        assertEquals(ContentState.Empty, state.content)
    }
}
