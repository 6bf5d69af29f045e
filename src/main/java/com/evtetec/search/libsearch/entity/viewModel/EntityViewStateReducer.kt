/*
 * Turns each SearchViewState result into the next EntityViewState by copying the current state and
 * changing only the fields that result affects, so the output depends only on the two inputs. Full
 * loads replace the cards and paging target, page loads merge into them, and other results adjust
 * the LoadState, paging flags or panel flags. previousContent unwraps saved states, and
 * toPagingInfo keeps the paged target's kind.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.mvi.MviReducer
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Cleared
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Empty
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Idle
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Loaded
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Loading
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Refreshing
import com.evtetec.search.libsearch.entity.viewModel.LoadState.Reinitialize
import com.evtetec.search.libsearch.entity.viewModel.LoadState.SaveScrollState

class EntityViewStateReducer : MviReducer<SearchViewState, EntityViewState> {

    override fun reduce(
        currentViewState: EntityViewState,
        result: SearchViewState
    ): EntityViewState = when (result) {
        is SearchViewState.Cancel -> currentViewState
        // These four results only toggle panel flags. Back hides sort options, Clear shows sort
        // options and hides filter options, Reset does the reverse, and Retry hides filter
        // options.
        SearchViewState.Back -> reduceIdle(currentViewState)
        SearchViewState.Clear -> reduceShowSortOptions(currentViewState)
        SearchViewState.Reset -> reduceShowFilterOptions(currentViewState)
        SearchViewState.Retry -> reduceClearAll(currentViewState)
        is SearchViewState.DeepLinkFilterError -> reduceTabFilter(result, currentViewState)
        is SearchViewState.Refresh -> reduceInitialized(currentViewState)
        is SearchViewState.SortFilterError -> reduceRefreshing(currentViewState)
        is SearchViewState.Dismiss -> reduceCleared(currentViewState)
        is SearchViewState.NavigateToContent -> currentViewState
        is SearchViewState.LoadContent -> reduceLoaded(result, currentViewState)
        // Wraps the current content in Reinitialize, so Loaded becomes Reinitialize(Loaded).
        SearchViewState.Idle -> reduceUndoLoading(currentViewState)
        is SearchViewState.Loading -> reduceLoading(result, currentViewState)
        is SearchViewState.LoadPage -> reduceAppended(result, currentViewState)
        is SearchViewState.SaveScrollState -> reduceSaveScrollState(result, currentViewState)
    }

    private fun reduceLoaded(
        result: SearchViewState.LoadContent,
        currentViewState: EntityViewState
    ) = result.run {
        // An empty result gives Empty rather than Loaded, but the lead card and title are still
        // applied.
        val contentState = if (data.isEmpty()) Empty else Loaded
        // Cards are keyed by detail id. With duplicate ids the later card wins and keeps the first
        // one's position, and cardList follows that order.
        val map = data.associateBy { it.detail.id }
        val info = pagingInfo.toPagingInfo()
        var cardTitle = resolveTitle(result)
        currentViewState.copy(
            leadCard = leadItem,
            cardMap = map,
            pagingInfo = info,
            content = contentState,
            title = cardTitle,
            collation = collation,
            sortSelected = selectedSort,
            scrollToTop = true
        )
    }

    /**
     * Uses the lead card's primaryText when its detail is a RegularCard. With no lead card, or any
     * other variant, it falls back to result.title.
     */
    private fun resolveTitle(result: SearchViewState.LoadContent): String =
        when (val detail = result.leadItem?.detail) {
            is CardVariant.RegularCard -> detail.primaryText
            else -> result.title
        }

    private fun reduceAppended(
        result: SearchViewState.LoadPage,
        currentViewState: EntityViewState
    ) = result.run {
        // New cards go after the existing ones. A card whose id is already present replaces the
        // old value in its old position. A page of 0 cards leaves the map unchanged but still sets
        // content to Loaded.
        val map = currentViewState.cardMap + data.asSequence()
            .map { toIdPair(it) }
            .toMap()

        currentViewState.copy(
            cardMap = map,
            pagingInfo = pagingInfo.toPagingInfo(),
            content = Loaded,
            scrollToTop = false
        )
    }

    private fun toIdPair(card: ComponentData<*>): Pair<String, ComponentData<*>> =
        card.detail.id to card

    /**
     * Drops the next page, stops paging and marks content Refreshing with the result's tab
     * selected. Cards are kept.
     */
    private fun reduceTabFilter(result: SearchViewState.DeepLinkFilterError, currentViewState: EntityViewState) = currentViewState.copy(
        pagingInfo = currentViewState.pagingInfo.copy(nextPage = null, pagingEnabled = false),
        content = Refreshing,
        tabFilterSelected = result.filterSelected,
    )

    private fun reduceClearAll(currentViewState: EntityViewState) = currentViewState.copy(
        showFilterOptions = false
    )

    private fun reduceIdle(currentViewState: EntityViewState) = currentViewState.copy(
        showSortOptions = false
    )

    private fun reduceLoading(
        result: SearchViewState.Loading,
        currentViewState: EntityViewState
    ): EntityViewState {
        val contentState = Loading(firstPage = result.firstPage)
        // Paging is off while loading, but nextPage stays as it was. Both panels close, and a null
        // filterSelected keeps the current tab index.
        val info = currentViewState.pagingInfo.copy(
            nextPage = currentViewState.pagingInfo.nextPage,
            pagingEnabled = false
        )

        return currentViewState.copy(
            pagingInfo = info,
            content = contentState,
            showSortOptions = false,
            showFilterOptions = false,
            tabFilterSelected = result.filterSelected ?: currentViewState.tabFilterSelected,
        )
    }

    private fun reduceInitialized(currentViewState: EntityViewState): EntityViewState {
        // Paging is re-enabled only when cards are already held, so an empty map stays unpageable.
        val pagingInfo = currentViewState.pagingInfo.copy(
            nextPage = currentViewState.pagingInfo.nextPage,
            pagingEnabled = currentViewState.cardMap.isNotEmpty()
        )
        return currentViewState.copy(
            pagingInfo = pagingInfo,
            content = Idle
        )
    }

    /**
     * Unwraps one level: Idle gives Loaded, Reinitialize and SaveScrollState give their inner
     * state, and any other state is returned as it is. For example, SaveScrollState(Empty) gives
     * Empty, so wrapping again does not nest.
     */
    private fun previousContent(content: LoadState) = when (content) {
        is LoadState.Idle -> Loaded
        is Reinitialize -> content.previous
        is SaveScrollState -> content.previous
        else -> content
    }

    private fun reduceUndoLoading(currentViewState: EntityViewState): EntityViewState = currentViewState.copy(
        content = Reinitialize(previousContent(currentViewState.content)),
        scrollToTop = false
    )

    /**
     * Stops paging, marks content Cleared and resets the tab to 0, while the cards, title and lead
     * card stay.
     */
    private fun reduceCleared(currentViewState: EntityViewState): EntityViewState = currentViewState.copy(
        pagingInfo = currentViewState.pagingInfo.copy(
            nextPage = null,
            pagingEnabled = false
        ),
        content = Cleared,
        tabFilterSelected = 0,
    )

    /**
     * Stores the scroll position and wraps the earlier content, so Loaded becomes
     * SaveScrollState(Loaded).
     */
    private fun reduceSaveScrollState(
        result: SearchViewState.SaveScrollState,
        currentViewState: EntityViewState
    ): EntityViewState = currentViewState.copy(
        scrollState = result.scrollState,
        content = SaveScrollState(previousContent(currentViewState.content))
    )

    private fun reduceShowFilterOptions(currentViewState: EntityViewState): EntityViewState = currentViewState.copy(
        showSortOptions = false,
        showFilterOptions = true,
        scrollToTop = false,
    )

    private fun reduceShowSortOptions(currentViewState: EntityViewState): EntityViewState = currentViewState.copy(
        showSortOptions = true,
        showFilterOptions = false,
        scrollToTop = false,
    )

    /**
     * Drops the next page, disables paging and marks content Refreshing without touching the
     * cards.
     */
    private fun reduceRefreshing(currentViewState: EntityViewState): EntityViewState = currentViewState.copy(
        content = Refreshing,
        pagingInfo = currentViewState.pagingInfo.copy(nextPage = null, pagingEnabled = false)
    )

    private fun SearchViewState.PagedTarget.toPagingInfo(): PagingInfo {
        // Paging is enabled only for a non-blank nextPage, so null or blank gives false. ById
        // keeps topicId and ByUrl keeps url.
        val pagingEnabled = !(nextPage.isNullOrBlank())
        return when (this) {
            is SearchViewState.PagedTarget.ById -> PagingInfo.ById(topicId, nextPage, pagingEnabled)
            is SearchViewState.PagedTarget.ByUrl -> PagingInfo.ByUrl(url, nextPage, pagingEnabled)
        }
    }
}
