/*
 * Holds one immutable snapshot of the entity search screen, which the reducer replaces through
 * copy: lead card, cards keyed by id, paging, load state and panel flags. content has no default
 * and must be supplied.
 */
package com.evtetec.search.libsearch.entity.viewModel

import android.os.Parcelable
import com.evtetec.model.entity.EntitySortItem
import com.evtetec.model.entity.FilterState
import com.evtetec.mvi.MviViewState
import com.evtetec.prism.card.ComponentData

data class EntityViewState(
    val leadCard: ComponentData<*>? = null,
    val cardMap: Map<String, ComponentData<*>> = mutableMapOf(),
    val pagingInfo: PagingInfo = PagingInfo.ById(),
    val scrollState: Parcelable? = null,
    val content: LoadState,
    val title: String = "",
    val collation: FilterState = FilterState.TabFilters(listOf()),
    val showSortOptions: Boolean = false,
    val showFilterOptions: Boolean = false,
    val tabFilterSelected: Int = 0,
    val sortSelected: EntitySortItem? = null,
    val scrollToTop: Boolean = false,
) : MviViewState {
    /**
     * Rebuilt from cardMap on every read.
     */
    val cardList: List<ComponentData<*>> get() = cardMap.cardList
}
