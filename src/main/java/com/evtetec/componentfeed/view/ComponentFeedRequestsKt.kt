/*
 * Builds ComponentFeedRequestParameters for a feed load from the current feed configuration, with
 * optional overrides for data source, filters, sort option and view options. Any override left
 * null falls back to the configured value: the layout section data source, the active filters, the
 * selected sort option or the current view options. The PageRequest passes through unchanged.
 */
package com.evtetec.componentfeed.view

import com.evtetec.componentfeed.data.ComponentFeedRequestParameters
import com.evtetec.componentfeed.data.PageRequest
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.FeedConfiguration
import com.evtetec.filterMenu.service.getActiveFilters
import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.Destination
import com.evtetec.model.core.FilterOption2
import com.evtetec.model.core.SortOption2
import com.evtetec.sortMenu.service.findSelectedOption
import com.evtetec.viewMenu.service.viewOptionsOf

/**
 * Passes everything to the FeedConfiguration overload. For example, overrideFilters set to
 * emptyList() clears all filters, while null keeps the active ones.
 */
fun ComponentFeedViewState.toPageRequest(
    pageRequestParameters: PageRequest,
    overrideDataSource: Destination? = null,
    overrideFilters: List<FilterOption2>? = null,
    overrideSortOption: SortOption2? = null,
    overrideViewOptions: List<FilterOption>? = null
) =
    feedConfiguration.toPageRequest(
        pageRequestParameters,
        overrideDataSource,
        overrideFilters,
        overrideSortOption,
        overrideViewOptions
    )

/**
 * Returns a [ComponentFeedRequestParameters] representing the current state of the view in the given [pageRequestParameters].
 */
fun FeedConfiguration.toPageRequest(
    pageRequestParameters: PageRequest,
    overrideDataSource: Destination? = null,
    overrideFilters: List<FilterOption2>? = null,
    overrideSortOption: SortOption2? = null,
    overrideViewOptions: List<FilterOption>? = null
) =
    ComponentFeedRequestParameters(
        overrideDataSource ?: layoutSection.dataSource,
        overrideFilters ?: filterOptionsState.getActiveFilters(),
        overrideSortOption ?: sortOptionsState.findSelectedOption(),
        overrideViewOptions ?: viewOptionsState.viewOptionsOf(),
        pageRequestParameters
    )
