/*
 * Defines the results a search screen's MVI flow can emit as one sealed hierarchy. Payload-free
 * objects signal simple events, data classes carry loading flags, loaded cards, scroll state,
 * errors with the sort and filters in effect, and a card action to navigate to. Loaded content and
 * pages carry a PagedTarget that holds the next-page cursor.
 */
package com.evtetec.search.libsearch.entity.viewModel

import android.os.Parcelable
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.model.entity.FilterState
import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData

sealed class SearchViewState : MviResult {

    object Retry : SearchViewState()

    object Refresh : SearchViewState()
    object Idle : SearchViewState()
    object Dismiss : SearchViewState()
    object Back : SearchViewState()
    object Clear : SearchViewState()

    object Cancel : SearchViewState()

    object Reset : SearchViewState()

    /**
     * Carries only the selected filter as an Int, whereas SortFilterError carries the sort and the
     * whole filter list.
     */
    data class DeepLinkFilterError(
        val filterSelected: Int,
    ) : SearchViewState()

    data class SortFilterError(
        val selectedSort: EntitySortItem?,
        val filters: List<FilterOption2>
    ) : SearchViewState()

    data class SaveScrollState(
        val scrollState: Parcelable?
    ) : SearchViewState()

    /**
     * Only firstPage is required, and the other fields default to null or an empty list, so a
     * plain page load needs one argument.
     */
    data class Loading(
        val firstPage: Boolean,
        val filterSelected: Int? = null,
        val sortSelected: EntitySortItem? = null,
        val filters: List<FilterOption2> = listOf()
    ) : SearchViewState()

    data class LoadContent(
        val leadItem: ComponentData<out Card2>?,
        val data: List<ComponentData<out Card2>>,
        val pagingInfo: PagedTarget,
        val collation: FilterState,
        val title: String,
        val selectedSort: EntitySortItem?
    ) : SearchViewState()

    /**
     * Holds just cards and paging, without the lead item, filter state, title or sort that
     * LoadContent carries.
     */
    data class LoadPage(
        val data: List<ComponentData<out Card2>>,
        val pagingInfo: PagedTarget
    ) : SearchViewState()

    data class NavigateToContent(val cardAction: ComponentAction) : SearchViewState()

    /**
     * The two subtypes differ in how the source is addressed, by topicId or by url. Each overrides
     * the open nextPage with its own constructor property.
     */
    sealed class PagedTarget(open val nextPage: String?) {
        data class ById(val topicId: String, override val nextPage: String?): PagedTarget(nextPage)
        data class ByUrl(val url: String, override val nextPage: String?): PagedTarget(nextPage)
    }
}
