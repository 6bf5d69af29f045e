/*
 * Turns each search event into a new immutable search view state. reduce picks a helper by event
 * type, and each helper returns a copy of the current state with only the fields that event
 * affects changed. Full loads replace the card map keyed by card id, page loads merge into it, and
 * query or empty events clear it. On loads, paging is enabled only when the event's next page
 * value is non-null.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.mvi.MviReducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.search.viewModel.SearchEvent.PagingInfo

class SearchReducer : MviReducer<SearchEvent, SearchViewState> {

    /**
     * The input state is never mutated. NavigateToContent and Reset return it unchanged, and any
     * unlisted event type throws NoWhenBranchMatchedException.
     */
    override fun reduce(
        currentViewState: SearchViewState,
        result: SearchEvent
    ): SearchViewState = when (result) {
        is SearchEvent.Loading -> currentViewState.copy(
            content = ContentState.Refreshing
        )

        is SearchEvent.ClearResults -> {
            reduceCleared(currentViewState)
        }

        is SearchEvent.Error -> reduceProgress(currentViewState, result)

        is SearchEvent.Cancel -> reduceRefresh(currentViewState)

        is SearchEvent.FilterStatus -> reduceStatus(
            currentViewState,
            result
        )

        is SearchEvent.LoadContent -> reduceResults(result, currentViewState)

        is SearchEvent.NavigateToContent -> currentViewState

        is SearchEvent.SaveScrollState -> reduceFocus(
            currentViewState,
            result
        )
        is SearchEvent.QueryChange -> reduceQuery(
            currentViewState,
            result
        )
        is SearchEvent.Empty -> reset(currentViewState)

        is SearchEvent.LoadFilterResult -> reduceMore(result, currentViewState)

        is SearchEvent.LoadPage -> reduceItems(result, currentViewState)

        is SearchEvent.Reset -> currentViewState

        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * A null next page means no further page, so paging turns off.
     */
    private fun hasNextPage(nextPage: String?): Boolean {
        return nextPage != null
    }

    /**
     * Handles Empty by dropping cards, filters, query and autocorrect and going Idle. The selected
     * filter, scroll state and other paging fields are kept.
     */
    private fun reset(currentViewState: SearchViewState) = currentViewState.copy(
        cardMap = emptyMap(),
        pagingInfo = currentViewState.pagingInfo.copy(
            query = "",
            autoCorrect = null
        ),
        content = ContentState.Idle,
        filters = emptyList()
    )

    /**
     * Treats null as false.
     */
    private fun isTrue(hasPreviousPage: Boolean?): Boolean {
        return hasPreviousPage == true
    }

    /**
     * Replaces cards and filters and resets the selected filter to index 0. associateBy keeps the
     * last card when two share an id.
     */
    private fun reduceResults(
        result: SearchEvent.LoadContent,
        currentViewState: SearchViewState
    ) = currentViewState.copy(
        cardMap = result.data.associateBy { it.detail.id },
        pagingInfo = toPagingInfo(result.pagingInfo, currentViewState.pagingInfo),
        content = ContentState.Success,
        filters = result.filters,
        filterSelected = 0
    )

    /**
     * Works like reduceResults but keeps the current filter list and takes the selected index from
     * the event.
     */
    private fun reduceMore(
        result: SearchEvent.LoadFilterResult,
        currentViewState: SearchViewState
    ) = currentViewState.copy(
        cardMap = result.data.associateBy { it.detail.id },
        pagingInfo = toPagingInfo(result.pagingInfo, currentViewState.pagingInfo),
        content = ContentState.Success,
        filterSelected = result.filterSelected
    )

    /**
     * Merges the new page into the map. A repeated id replaces the old value in its old position,
     * and new ids follow in arrival order. Query, url and total count stay from the current
     * request.
     */
    private fun reduceItems(
        result: SearchEvent.LoadPage,
        currentViewState: SearchViewState
    ) = currentViewState.copy(
        cardMap = currentViewState.cardMap + result.data.asSequence().map { it.toEntry() }.toMap(),
        pagingInfo = currentViewState.pagingInfo.copy(
            nextPage = result.pagingInfo.nextPage,
            pagingEnabled = hasNextPage(result.pagingInfo.nextPage),
            hasPreviousPage = isTrue(result.pagingInfo.hasPreviousPage),
            autoCorrect = result.pagingInfo.autoCorrect
        ),
        content = ContentState.Success
    )

    private fun ComponentData<*>.toEntry(): Pair<String, ComponentData<*>> {
        return detail.id to this
    }

    /**
     * Handles Error by setting content to Empty. Paging stays on only if cards are already shown,
     * so an error on a first load turns it off.
     */
    private fun reduceProgress(
        currentViewState: SearchViewState,
        result: SearchEvent.Error
    ) = currentViewState.copy(
        pagingInfo = currentViewState.pagingInfo.copy(pagingEnabled = !currentViewState.cardMap.isEmpty()),
        content = ContentState.Empty,
        filterSelected = result.filterSelected
    )

    /**
     * Paging stops during any filter status. Only FilterLoading can change the selected filter,
     * and a null index keeps the current one.
     */
    private fun reduceStatus(
        currentViewState: SearchViewState,
        result: SearchEvent.FilterStatus
    ) = currentViewState.copy(
        pagingInfo = currentViewState.pagingInfo.copy(
            pagingEnabled = false
        ),
        content = ContentState.Loading(toStatus(result)),
        filterSelected = if (result is SearchEvent.FilterStatus.FilterLoading) {
            result.filterSelected ?: currentViewState.filterSelected
        } else currentViewState.filterSelected
    )

    /**
     * Handles Cancel with the same paging rule as reduceProgress, but sets content to Failure.
     */
    private fun reduceRefresh(currentViewState: SearchViewState) =
        currentViewState.copy(
            pagingInfo = currentViewState.pagingInfo.copy(pagingEnabled = !currentViewState.cardMap.isEmpty()),
            content = ContentState.Failure
        )

    /**
     * Stores the new query and clears results until the next load.
     */
    private fun reduceQuery(
        currentViewState: SearchViewState,
        result: SearchEvent.QueryChange
    ) = currentViewState.copy(
        cardMap = emptyMap(),
        pagingInfo = currentViewState.pagingInfo.copy(query = result.query, pagingEnabled = false),
        content = ContentState.Closed,
        filters = emptyList()
    )

    /**
     * If the content is already wrapped, its inner value is reused so wrappers never nest. For
     * example, Success becomes Reinitialize(Success) and stays that way after a second clear.
     */
    private fun reduceCleared(currentViewState: SearchViewState) =
        currentViewState.copy(
            content = ContentState.Reinitialize(currentViewState.content.run {
                if (this is ContentState.Reinitialize) this.previous else this
            })
        )

    private fun reduceFocus(
        currentViewState: SearchViewState,
        result: SearchEvent.SaveScrollState
    ) = currentViewState.copy(
        scrollState = result.scrollState
    )

    private fun toStatus(status: SearchEvent.FilterStatus): SearchState {
        return when (status) {
            is SearchEvent.FilterStatus.FilterLoading -> SearchState.Start
            is SearchEvent.FilterStatus.FilterCleared -> SearchState.Stop
            is SearchEvent.FilterStatus.FilterReady -> SearchState.Close
        }
    }

    /**
     * URL paging carries no query, so it keeps the current one. Query paging takes the query from
     * the event.
     */
    private fun toPagingInfo(
        pagingInfo: PagingInfo,
        currentPagingInfo: SearchRequest
    ): SearchRequest {
        return when (pagingInfo) {
            is PagingInfo.PagingByUrl -> {
                SearchRequest.SearchByUrl(
                    url = pagingInfo.url,
                    query = currentPagingInfo.query,
                    pagingEnabled = hasNextPage(pagingInfo.nextPage),
                    nextPage = pagingInfo.nextPage,
                    hasPreviousPage = isTrue(pagingInfo.hasPreviousPage),
                    totalCount = pagingInfo.totalCount,
                    autoCorrect = pagingInfo.autoCorrect
                )
            }
            is PagingInfo.PagingByQuery -> {
                SearchRequest.SearchByQuery(
                    query = pagingInfo.query,
                    nextPage = pagingInfo.nextPage,
                    totalCount = pagingInfo.totalCount,
                    pagingEnabled = hasNextPage(pagingInfo.nextPage),
                    hasPreviousPage = isTrue(pagingInfo.hasPreviousPage),
                    autoCorrect = pagingInfo.autoCorrect
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
