/*
 * Turns each search screen action into a stream of SearchEvent results. Actions that hit the
 * network (query search, filter load, next page) first emit a status event, then the mapped
 * repository result, and send any failure through TelxErrorCancelHandler, which reports it to the
 * courier and swaps in a fixed event. Each result carries a SearchRequest whose nextPage cursor
 * comes back later through LoadPage to fetch more. The other actions map straight to one event.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.courier.EventChainNode
import com.evtetec.extension.orZero
import com.evtetec.model.core.PageInfo
import com.evtetec.model.search.SearchRepository
import com.evtetec.model.search.Search as SearchResult
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.search.libsearch.search.telemetry.SearchDefaultEvent
import com.evtetec.search.libsearch.search.telemetry.SearchGenericEvent
import com.evtetec.search.libsearch.search.telemetry.SearchInteractionAttemptedEvent
import com.evtetec.search.libsearch.search.view.SearchViewAction
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.Cancel
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.ClearResults
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.LoadContent
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.LoadFilterResult
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.LoadPage
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.Loading
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.NavigateToContent
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.PagingInfo.PagingByQuery
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.PagingInfo.PagingByUrl
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.QueryChange
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.Empty as QueryCleared
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.Reset
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.SaveScrollState
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.Error as SearchError
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.FilterStatus.FilterCleared
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.FilterStatus.FilterLoading
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.FilterStatus.FilterReady as PageLoading
import com.evtetec.search.libsearch.search.viewModel.SearchRequest.SearchByQuery
import com.evtetec.search.libsearch.search.viewModel.SearchRequest.SearchByUrl
import com.evtetec.telx.event.ProblemException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

/**
 * paginationRequestItemCount is sent as the count on every paged request; the courier receives
 * telemetry and error reports.
 */
class SearchResultFactory(
    private val paginationRequestItemCount: Int,
    private val repository: SearchRepository,
    private val courier: EventChainNode
) : MviIntentProcessor<SearchViewAction, SearchEvent> {

    override fun process(intent: SearchViewAction): Observable<SearchEvent> = when (intent) {
        // Besides emitting Loading, this dispatches a SearchGenericEvent to the courier as soon as
        // the intent is processed.
        SearchViewAction.ExitSearch -> onStart()

        // ReloadResults, ClearQuery and RetrySearch make no request here; each only emits a single
        // event.
        SearchViewAction.ReloadResults -> Observable.just(ClearResults)

        is SearchViewAction.QueryChange -> searchOrClear(intent.query, false)

        is SearchViewAction.ApplySuggestedQuery -> searchOrClear(intent.query, true)

        is SearchViewAction.SaveScrollState -> Observable.just(SaveScrollState(intent.scrollState))

        is SearchViewAction.NavigateToContent -> Observable.just(NavigateToContent(intent.cardAction))

        is SearchViewAction.ApplyFilter -> filterSearch(intent.filterUrl, intent.filterSelected)

        SearchViewAction.ClearQuery -> Observable.just(QueryCleared)

        is SearchViewAction.LoadPage -> loadPage(intent.pagingInfo)

        is SearchViewAction.RetrySearch -> Observable.just(Reset)
    }

    private fun onStart(): Observable<SearchEvent> {
        courier.dispatch(SearchGenericEvent())
        return Observable.just(Loading)
    }

    // Queries shorter than two characters only update the query text without searching.
    private fun searchOrClear(query: String, suggestedTerm: Boolean): Observable<SearchEvent> {
        // For example, "a" emits QueryChange("a") and never calls the repository, while "ab" runs
        // a full search; typed and suggested queries share the same threshold.
        return if (query.length >= 2) search(query, suggestedTerm) else Observable.just(QueryChange(query))
    }

    /**
     * Emits FilterCleared first, because startWith is applied last, then one LoadContent on
     * success, or SearchError(0) if the request fails.
     */
    private fun search(query: String, suggestedTerm: Boolean): Observable<SearchEvent> =
        repository.search(query, suggestedTerm)
            .doOnSuccess {
                // orZero turns a missing pageInfo or totalCount into 0 for the telemetry event
                // only; LoadContent below keeps the null.
                val totalCount = it.pageInfo?.totalCount.orZero()

                // Sent in doOnSuccess, so a failed search sends no attempt event, only the error
                // reports from TelxErrorCancelHandler.
                courier.dispatch(SearchInteractionAttemptedEvent(query, totalCount, System.currentTimeMillis().toString(), suggestedTerm))
            }
            .map { response ->
                val page = response.pageInfo
                // nextPage holds endCursor only when hasNextPage is true; hasNextPage false with a
                // cursor present still gives null, and fetchPage then returns an empty stream.
                // autoCorrect comes from the response here, unlike in buildPageInfo.
                LoadContent(
                    searchTerm = query,
                    data = response.data,
                    filters = response.filters,
                    pagingInfo = PagingByQuery(
                        query = query,
                        nextPage = if (page?.hasNextPage == true) page.endCursor else null,
                        hasPreviousPage = page?.hasPreviousPage,
                        totalCount = response.pageInfo?.totalCount,
                        autoCorrect = response.autocorrect
                    )
                )
            }
            .toObservable()
            .compose(TelxErrorCancelHandler(SearchError(0)))
            .startWith(Observable.just(FilterCleared))

    /**
     * Emits PageLoading, then one LoadPage built from the response; a failed request becomes
     * Cancel rather than an error event. With no cursor fetchPage is empty, so only PageLoading is
     * emitted.
     */
    private fun loadPage(pagingInfo: SearchRequest): Observable<SearchEvent> =
        fetchPage(pagingInfo)
            .map { response -> LoadPage(response.data, buildPageInfo(pagingInfo, response.pageInfo)) }
            .compose(TelxErrorCancelHandler(Cancel))
            .startWith(Observable.just(PageLoading))

    /**
     * Builds the same kind of paging value as the request, keeping its query or url and
     * autoCorrect, and takes cursor, previous-page flag and total from the new response under the
     * same hasNextPage rule as search.
     */
    private fun buildPageInfo(pagingInfo: SearchRequest, pageInfoResponse: PageInfo?) =
        when (pagingInfo) {
            is SearchByQuery -> {
                PagingByQuery(
                    query = pagingInfo.query,
                    nextPage = if (pageInfoResponse?.hasNextPage == true) pageInfoResponse.endCursor else null,
                    hasPreviousPage = pageInfoResponse?.hasPreviousPage,
                    totalCount = pageInfoResponse?.totalCount,
                    autoCorrect = pagingInfo.autoCorrect
                )
            }
            is SearchByUrl -> {
                PagingByUrl(
                    url = pagingInfo.url,
                    nextPage = if (pageInfoResponse?.hasNextPage == true) pageInfoResponse.endCursor else null,
                    hasPreviousPage = pageInfoResponse?.hasPreviousPage,
                    totalCount = pageInfoResponse?.totalCount,
                    autoCorrect = pagingInfo.autoCorrect
                )
            }
        }

    private fun fetchPage(pagingInfo: SearchRequest): Observable<SearchResult> {

        // A null nextPage means there is no further page, so no request is made and the stream
        // completes without items.
        val cursor = pagingInfo.nextPage ?: return Observable.empty()

        val page = when (pagingInfo) {
            is SearchByQuery -> repository.searchPaged(
                query = pagingInfo.query,
                page = cursor,
                count = paginationRequestItemCount,
                autoCorrect = pagingInfo.autoCorrect
            )
            is SearchByUrl -> repository.loadUrlPaged(
                url = pagingInfo.url,
                page = cursor,
                count = paginationRequestItemCount,
                autoCorrect = pagingInfo.autoCorrect
            )
        }

        return page.toObservable()
    }

    /**
     * Emits FilterLoading(filterSelected), then LoadFilterResult, or SearchError(filterSelected)
     * on failure, so every event carries the chosen filter index. Later pages of this result use
     * PagingByUrl with the same url.
     */
    private fun filterSearch(filterUrl: String, filterSelected: Int): Observable<SearchEvent> {
        return repository.loadUrl(filterUrl)
            .map { response ->
                val page = response.pageInfo
                LoadFilterResult(
                    data = response.data,
                    filterSelected = filterSelected,
                    pagingInfo = PagingByUrl(
                        url = filterUrl,
                        nextPage = if (page?.hasNextPage == true) page.endCursor else null,
                        hasPreviousPage = page?.hasPreviousPage,
                        totalCount = response.pageInfo?.totalCount,
                        autoCorrect = response.autocorrect
                    )
                )
            }
            .toObservable()
            .compose(TelxErrorCancelHandler(SearchError(filterSelected)))
            .startWith(Observable.just(FilterLoading(filterSelected)))

    }

    /**
     * Inner so it can reach the courier. It is composed before startWith, so it covers only the
     * request and not the leading status event. Any upstream error is reported as a
     * ProblemException plus SearchDefaultEvent, then replaced by errorResult, after which the
     * stream completes.
     */
    private inner class TelxErrorCancelHandler(private val errorResult: SearchEvent) :
        ObservableTransformer<SearchEvent, SearchEvent> {

        override fun apply(upstream: Observable<SearchEvent>): ObservableSource<SearchEvent> {
            return upstream.doOnError {
                courier.dispatch(ProblemException(it))
                courier.dispatch(SearchDefaultEvent)
            }.onErrorResumeNext(Observable.just(errorResult))
        }
    }

}
