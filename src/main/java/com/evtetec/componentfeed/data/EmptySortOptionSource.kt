/*
 * Sort option source with no storage: observing completes without a value, and saving completes at
 * once and ignores the option.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.SortOption2
import io.reactivex.Completable
import io.reactivex.Maybe

class EmptySortOptionSource : SortOptionSource {
    override fun observeSortOption(): Maybe<SortOption2> = Maybe.empty()
    override fun saveSortOption(sort: SortOption2?): Completable = Completable.complete()
}
