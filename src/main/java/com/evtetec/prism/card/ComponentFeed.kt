/*
 * Holds a feed of cards to display: an optional lead card, the main list of cards, and optional
 * paging info. It also keeps the title, which is nullable but defaults to an empty string, along
 * with the selected filters, sort option, view options and the action bar item.
 */
package com.evtetec.prism.card

import com.evtetec.model.core.ActionBarItem
import com.evtetec.model.core.FilterQueryParameter
import com.evtetec.model.core.PageInfo2
import com.evtetec.model.core.ViewOptionState

data class ComponentFeed(
    val lead: ComponentData<out Card2>? = null,
    val data: List<ComponentData<out Card2>>,
    val pageInfo: PageInfo2? = null,
    val title: String? = "",
    val selectedFilters: List<FilterQueryParameter> = listOf(),
    val selectedSortOption: String? = null,
    val selectedViewOptions: List<ViewOptionState> = listOf(),
    val actionBarItem: ActionBarItem = ActionBarItem(),
)
