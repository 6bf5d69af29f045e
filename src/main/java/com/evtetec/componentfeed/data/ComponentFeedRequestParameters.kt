/*
 * Bundles what a feed request carries: the data source destination, filters, an optional sort,
 * view options and which page to load.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.Destination
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.SortOption2

data class ComponentFeedRequestParameters(
    val dataSource: Destination,
    val filters: List<FilterOption2>,
    val sortOption: SortOption2?,
    val viewOptions: List<FilterOption>,
    val pageRequestParameters: PageRequest,
)
