/*
 * Lists every intent the search screen sends into the MVI pipeline, covering query edits, paging,
 * opening content, exit, retry, reload, filters and scroll state.
 */
package com.evtetec.search.libsearch.search.view

import android.os.Parcelable
import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.search.libsearch.search.viewModel.SearchRequest

sealed class SearchViewAction : MviIntent {
    data class QueryChange(val query: String) : SearchViewAction()
    data class ApplySuggestedQuery(val query: String) : SearchViewAction()
    object ClearQuery : SearchViewAction()
    data class LoadPage(val pagingInfo: SearchRequest) : SearchViewAction()
    data class NavigateToContent(val cardAction: ComponentAction) : SearchViewAction()
    object ExitSearch : SearchViewAction()
    object RetrySearch : SearchViewAction()
    object ReloadResults : SearchViewAction()
    data class ApplyFilter(val filterUrl: String, val filterSelected: Int) : SearchViewAction()
    /**
     * scrollState is nullable, so a save may carry no state at all.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : SearchViewAction()
}
