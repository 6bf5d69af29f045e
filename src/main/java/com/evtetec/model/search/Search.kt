/*
 * Holds one page of search results with its title, filters and paging info, plus the requested and
 * actual search terms and an optional autocorrect flag.
 */
package com.evtetec.model.search

import com.evtetec.model.Filter2
import com.evtetec.model.core.PageInfo2
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

data class Search(
    val data: List<ComponentData<out Card2>>,
    val title: String?,
    val reflection: String?,
    val filters: List<Filter2>,
    val pageInfo: PageInfo2?,
    val requestedSearchTerm: String?,
    val actualSearchTerm: String?,
    val autocorrect: Boolean?
)
