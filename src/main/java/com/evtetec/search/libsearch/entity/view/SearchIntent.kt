/*
 * Declares the intents the entity search screen feeds into its MVI pipeline. Simple actions are
 * parameterless objects. Data classes carry an entity id with sort and filters, a filter URL with
 * a selection index, a tapped card's action, saved scroll state, or paging info.
 */
package com.evtetec.search.libsearch.entity.view

import android.os.Parcelable
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.mvi.MviIntent
import com.evtetec.prism.card.ComponentAction
import com.evtetec.search.libsearch.entity.viewModel.PagingInfo

sealed class SearchIntent : MviIntent {
    object Back : SearchIntent()

    object Refresh : SearchIntent()

    object Clear : SearchIntent()

    object Retry : SearchIntent()

    object Dismiss : SearchIntent()

    object LoadMore : SearchIntent()

    /**
     * Sort defaults to null and filters to an empty list, so callers may pass only the id.
     */
    data class RetryInitialize(
        val id: String,
        val selectedSort: EntitySortItem? = null,
        val filters: List<FilterOption2> = listOf()
    ) : SearchIntent()

    data class LoadById(
        val id: String,
        val selectedSort: EntitySortItem? = null,
        val filters: List<FilterOption2> = listOf()
    ) : SearchIntent()

    /**
     * Unlike the load intents, sort is non-null here and filters have no default.
     */
    data class ApplySort(
        val id: String,
        val selectedSort: EntitySortItem,
        val filters: List<FilterOption2>
    ) : SearchIntent()

    /**
     * Filters are required while the sort stays nullable, the reverse of ApplySort.
     */
    data class ApplyFilters(
        val id: String,
        val filters: List<FilterOption2>,
        val selectedSort: EntitySortItem?
    ) : SearchIntent()

    /**
     * Identified by a filter URL and an integer selection rather than an entity id.
     */
    data class LoadByUrl(
        val filterUrl: String,
        val filterSelected: Int
    ) : SearchIntent()

    data class ApplyDeepLinkFilter(
        val filterUrl: String,
        val filterSelected: Int
    ) : SearchIntent()

    data class NavigateToContent(val cardAction: ComponentAction) : SearchIntent()

    /**
     * Nullable so an absent scroll state can still be sent; Parcelable lets it be stored in a
     * Bundle.
     */
    data class SaveScrollState(val scrollState: Parcelable?) : SearchIntent()

    /**
     * pagingInfo has no default and follows defaulted parameters, so callers omitting sort or
     * filters must pass it as a named argument.
     */
    data class LoadPage(
        val selectedSort: EntitySortItem? = null,
        val filters: List<FilterOption2> = listOf(),
        val pagingInfo: PagingInfo
    ) : SearchIntent()
}
