/*
 * Turns each SearchIntent into an Observable of SearchViewState results. Load, filter, sort,
 * deep-link and paging intents fetch a CollectionEntity from the ContentService; the other intents
 * map to a single fixed result. Each fetching stream first emits a Loading state and then the
 * mapped content or page. On failure it dispatches a ProblemException to the courier and emits an
 * intent-specific fallback state, so it never errors. Telemetry also goes to the courier: filter
 * and sort selections when the intent is processed, screen viewed or exited when a fetch succeeds,
 * and entity clicks on navigation.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.courier.EventChainNode
import com.evtetec.model.ContentService
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.entity.CollectionEntity
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.mvi.MviIntentProcessor
import com.evtetec.prism.card.Card2
import com.evtetec.search.libsearch.entity.telemetry.EntityClickedEvent
import com.evtetec.search.libsearch.entity.telemetry.FiltersSelectedEvent
import com.evtetec.search.libsearch.entity.telemetry.ScreenExitedEvent
import com.evtetec.search.libsearch.entity.telemetry.ScreenViewedEvent
import com.evtetec.search.libsearch.entity.telemetry.SortSelectedEvent
import com.evtetec.search.libsearch.entity.view.SearchIntent
import com.evtetec.telx.event.ProblemException
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single

class SearchResultFactory(
    private val paginationRequestItemCount: Int,
    private val entityRepository: ContentService,
    private val featureContextBuilder: FeatureContext.Builder,
    private val courier: EventChainNode
) : MviIntentProcessor<SearchIntent, SearchViewState> {

    /**
     * Reports upstream errors to the courier and replaces them with [errorResult].
     */
    private inner class ErrorResumer(private val errorResult: SearchViewState) :
        ObservableTransformer<SearchViewState, SearchViewState> {
        override fun apply(upstream: Observable<SearchViewState>): ObservableSource<SearchViewState> {
            // doOnError comes before onErrorResumeNext so the courier receives the original
            // throwable; the stream then emits errorResult and completes instead of signalling
            // onError.
            return upstream.doOnError { courier.dispatch(ProblemException(it)) }.onErrorResumeNext(Observable.just(errorResult))
        }
    }

    /**
     * startWith prepends Loading(false), so subscribers see it before the request result; a failed
     * page fetch is reported and replaced by Refresh.
     */
    private fun fetchPagedResults(result: Single<CollectionEntity>, pagingInfo: PagingInfo): Observable<SearchViewState> {
        return result.map { toPagedResult(pagingInfo, it) }.toObservable()
            .compose(ErrorResumer(SearchViewState.Refresh))
            .startWith(Observable.just(SearchViewState.Loading(false)))
    }

    private fun toPagedResult(pagingInfo: PagingInfo, response: CollectionEntity): SearchViewState.LoadPage {
        val items = response.data
        val pagedTarget = buildPagingResult(response, pagingInfo)
        return SearchViewState.LoadPage(items, pagedTarget)
    }

    /**
     * The cursor is kept only when pageInfo reports hasNextPage true. A null pageInfo, a null flag
     * or false gives a null cursor, so hasNextPage=false with an endCursor of "c2" still yields
     * null. The target keeps the request's kind, id or url, so the next LoadPage uses the same
     * fetch path.
     */
    private fun buildPagingResult(response: CollectionEntity, pagingInfo: PagingInfo): SearchViewState.PagedTarget {
        val endCursor =
            if (response.pageInfo?.hasNextPage == true) {
                response.pageInfo?.endCursor
            } else null

        return when (pagingInfo) {
            is PagingInfo.ById -> {
                SearchViewState.PagedTarget.ById(pagingInfo.id, endCursor)
            }
            is PagingInfo.ByUrl -> {
                SearchViewState.PagedTarget.ByUrl(pagingInfo.url, endCursor)
            }
        }
    }

    /**
     * Only a RegularCard lead detail sets the page name: a primaryText of "Drama" gives
     * "entity:Drama". Other or missing leads leave the builder unchanged, but ScreenViewedEvent is
     * still dispatched.
     */
    private fun trackEntityLoaded(entity: CollectionEntity) {
        val detail = entity.lead?.detail
        when (detail) {
            is Card2.CardVariant.RegularCard -> {
                featureContextBuilder.setPageName("entity:${detail.primaryText}")
            }
            else -> {}
        }
        courier.dispatch(ScreenViewedEvent)
    }

    /**
     * The leading Loading(true) carries the requested sort and filters, and the error fallback
     * from buildSortResult is built from the same values.
     */
    private fun buildFetchedResultsById(
        fetch: Single<CollectionEntity>,
        id: String,
        selectedSort: EntitySortItem?,
        filters: List<FilterOption2>
    ): Observable<SearchViewState> {
        return fetch.map { mapEntityResponse(id, it) }.toObservable()
            .compose(ErrorResumer(buildSortResult(selectedSort, filters)))
            .startWith(Observable.just(SearchViewState.Loading(true, sortSelected = selectedSort, filters = filters)))
    }

    /**
     * With no sort and no filters a failure becomes Dismiss. Otherwise SortFilterError keeps the
     * attempted values: a null sort with one filter gives SortFilterError(null, [that filter]).
     */
    private fun buildSortResult(selectedSort: EntitySortItem?, filters: List<FilterOption2>) =
        if (selectedSort == null && filters.isEmpty()) {
            SearchViewState.Dismiss
        } else {
            SearchViewState.SortFilterError(selectedSort, filters)
        }

    /**
     * This uses the same cursor rule as buildPagingResult. A null title becomes an empty string,
     * and selectedSort comes from the response rather than the request.
     */
    private fun mapEntityResponse(id: String, response: CollectionEntity): SearchViewState.LoadContent {
        val endCursor =
            if (response.pageInfo?.hasNextPage == true) {
                response.pageInfo?.endCursor
            } else null

        return SearchViewState.LoadContent(
            leadItem = response.lead,
            data = response.data,
            pagingInfo = SearchViewState.PagedTarget.ById(id, endCursor),
            collation = response.collation,
            title = response.title ?: "",
            selectedSort = response.selectedSort
        )
    }

    /**
     * This mirrors mapEntityResponse, except that the paging target is ByUrl with the filter url.
     * Later pages therefore go through fetchUrlPage, which sends no filters or sort.
     */
    private fun toFilteredEntityResult(url: String, response: CollectionEntity): SearchViewState.LoadContent {
        val endCursor =
            if (response.pageInfo?.hasNextPage == true) {
                response.pageInfo?.endCursor
            } else null

        return SearchViewState.LoadContent(
            leadItem = response.lead,
            data = response.data,
            pagingInfo = SearchViewState.PagedTarget.ByUrl(url, endCursor),
            collation = response.collation,
            title = response.title ?: "",
            selectedSort = response.selectedSort
        )
    }

    /**
     * SortSelectedEvent is dispatched as soon as the intent is processed, before anything
     * subscribes to the fetch. Unlike fetchByIdAndTrack, a successful response does not call
     * trackEntityLoaded.
     */
    private fun fetchFilteredEntityById(
        id: String,
        selectedSort: EntitySortItem,
        filters: List<FilterOption2>
    ): Observable<SearchViewState> {
        courier.dispatch(
            SortSelectedEvent(selectedSort)
        )
        return buildFetchedResultsById(entityRepository.fetchFilteredEntity(id, filters, selectedSort.sortValue), id, selectedSort, filters)
    }

    /**
     * On success ScreenExitedEvent is dispatched before the mapping. On failure
     * DeepLinkFilterError returns the filterSelected value that the leading Loading state also
     * carried.
     */
    private fun fetchByUrlWithFilter(url: String, filterSelected: Int): Observable<SearchViewState> {
        return entityRepository.fetchByFilterUrl(url)
            .doOnSuccess { trackFetchStarted(it) }
            .map { toFilteredEntityResult(url, it) }
            .toObservable()
            .compose(ErrorResumer(SearchViewState.DeepLinkFilterError(filterSelected)))
            .startWith(Observable.just(SearchViewState.Loading(true, filterSelected = filterSelected)))
    }

    /**
     * ApplyDeepLinkFilter goes through here, and its result is identical to the LoadByUrl path.
     */
    private fun fetchByUrl(url: String, filterSelected: Int): Observable<SearchViewState> {
        return fetchByUrlWithFilter(url, filterSelected)
    }

    private fun trackFetchStarted(entity: CollectionEntity) {
        courier.dispatch(ScreenExitedEvent)
    }

    /**
     * FiltersSelectedEvent is dispatched immediately; the fetch that follows is the same as for
     * LoadById.
     */
    private fun searchWithFilters(id: String, filters: List<FilterOption2>, selectedSort: EntitySortItem?): Observable<SearchViewState> {
        courier.dispatch(FiltersSelectedEvent(filters))
        return fetchByIdAndTrack(id, selectedSort, filters)
    }

    /**
     * A sortValue is passed only when a sort is selected. trackEntityLoaded runs in doOnSuccess
     * before mapEntityResponse, so the page name and ScreenViewedEvent are set before LoadContent
     * is emitted.
     */
    private fun fetchByIdAndTrack(
        id: String,
        selectedSort: EntitySortItem?,
        filters: List<FilterOption2>
    ): Observable<SearchViewState> {
        return buildFetchedResultsById(
            entityRepository.fetchFilteredEntity(
                id,
                filters,
                selectedSort?.sortValue
            ).doOnSuccess { trackEntityLoaded(it) },
            id,
            selectedSort,
            filters
        )
    }

    private fun fetchPaged(
        pagingInfo: PagingInfo,
        selectedSort: EntitySortItem?,
        filters: List<FilterOption2>
    ): Observable<SearchViewState> {
        // Without a next cursor the stream completes empty, so no request is made and no Loading
        // state is emitted.
        val cursor = pagingInfo.nextPage ?: return Observable.empty()
        // ById pages reapply the current filters and sort; ByUrl pages send only the url, the
        // cursor and paginationRequestItemCount.
        return when (pagingInfo) {
            is PagingInfo.ById -> fetchPagedResults(
                entityRepository.fetchEntityPage(
                    pagingInfo.id,
                    cursor,
                    paginationRequestItemCount,
                    filters,
                    selectedSort?.sortValue
                ),
                pagingInfo
            )
            is PagingInfo.ByUrl -> fetchPagedResults(
                entityRepository.fetchUrlPage(
                    pagingInfo.url,
                    cursor,
                    paginationRequestItemCount
                ),
                pagingInfo
            )
        }
    }

    /**
     * Fetching branches return streams that run their request only when subscribed.
     * RetryInitialize uses the same path as LoadById.
     */
    override fun process(intent: SearchIntent): Observable<SearchViewState> {
        return when (intent) {
            is SearchIntent.LoadById -> fetchByIdAndTrack(
                intent.id,
                intent.selectedSort,
                intent.filters
            )
            is SearchIntent.ApplyFilters -> searchWithFilters(intent.id, intent.filters, intent.selectedSort)
            is SearchIntent.LoadByUrl -> fetchByUrlWithFilter(intent.filterUrl, intent.filterSelected)
            is SearchIntent.LoadPage -> fetchPaged(intent.pagingInfo, intent.selectedSort, intent.filters)
            is SearchIntent.Dismiss -> Observable.just(SearchViewState.Cancel)
            is SearchIntent.ApplyDeepLinkFilter -> fetchByUrl(intent.filterUrl, intent.filterSelected)
            // These fixed intents map to differently named results: Back gives Idle, Refresh gives
            // Back, Retry gives Clear, Clear gives Reset and LoadMore gives Retry.
            SearchIntent.Back -> Observable.just(SearchViewState.Idle)
            SearchIntent.Refresh -> Observable.just(SearchViewState.Back)
            SearchIntent.Retry -> Observable.just(SearchViewState.Clear)
            is SearchIntent.RetryInitialize -> fetchByIdAndTrack(intent.id, intent.selectedSort, intent.filters)
            SearchIntent.Clear -> Observable.just(SearchViewState.Reset)
            SearchIntent.LoadMore -> Observable.just(SearchViewState.Retry)
            is SearchIntent.ApplySort -> fetchFilteredEntityById(intent.id, intent.selectedSort, intent.filters)
            is SearchIntent.SaveScrollState -> Observable.just(SearchViewState.SaveScrollState(intent.scrollState))
            is SearchIntent.NavigateToContent -> handleCardSelected(intent)
        }
    }

    /**
     * EntityClickedEvent gets the detail's id and the type field of toCardAction's result. That
     * type is null for card variants other than condensed, regular or enhanced. The emitted result
     * carries the action unchanged, and NavigationEffectFactory turns it into a NavigateToContent
     * effect.
     */
    private fun handleCardSelected(action: SearchIntent.NavigateToContent): Observable<SearchViewState> {
        courier.dispatch(
            EntityClickedEvent(
                action.cardAction.componentData.detail.id,
                toCardAction(action.cardAction.componentData.detail)?.type
            )
        )
        return Observable.just(SearchViewState.NavigateToContent(action.cardAction))
    }
}
