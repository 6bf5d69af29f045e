/*
 * Holds the search screen state as one immutable value: cards in a map that defaults to insertion
 * order, the paging request for the next page, scroll position, content status and filters.
 */
package com.evtetec.search.libsearch.search.viewModel

import android.os.Parcelable
import com.evtetec.model.Filter
import com.evtetec.mvi.MviViewState
import com.evtetec.prism.card.Card2 as Card
import com.evtetec.prism.card.ComponentData
import com.evtetec.search.libsearch.search.viewModel.SearchRequest.SearchByQuery

data class SearchViewState(
    val cardMap: Map<String, ComponentData<out Card>> = LinkedHashMap(),
    val pagingInfo: SearchRequest = SearchByQuery(),
    val scrollState: Parcelable? = null,
    val content: ContentState,
    val filters: List<Filter> = emptyList(),
    val filterSelected: Int = 0
) : MviViewState {

    /**
     * Recomputed from cardMap through toCardList on every access, not stored.
     */
    val cards
        get() = cardMap.toCardList()

}
