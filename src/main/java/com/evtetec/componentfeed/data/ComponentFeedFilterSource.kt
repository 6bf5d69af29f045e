/*
 * Storage contract for feed filter options: saving completes when done, and reading may yield no
 * list.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.FilterOption2
import io.reactivex.Completable
import io.reactivex.Maybe

interface ComponentFeedFilterSource {
    fun saveFilters(filters: List<FilterOption2>): Completable
    fun observeFilters(): Maybe<List<FilterOption2>>
}
