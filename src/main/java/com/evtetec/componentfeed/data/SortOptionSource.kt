/*
 * Storage contract for the chosen sort option; saving accepts null, and reading may yield nothing.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.SortOption2
import io.reactivex.Completable
import io.reactivex.Maybe

interface SortOptionSource {
    fun observeSortOption(): Maybe<SortOption2>
    fun saveSortOption(sort: SortOption2?): Completable
}
