/*
 * Filter source that keeps nothing: saves complete at once and discard the list, and observing
 * emits no value.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.FilterOption2
import io.reactivex.Completable
import io.reactivex.Maybe

class EmptyComponentFeedFilterSource : ComponentFeedFilterSource {
    override fun saveFilters(filters: List<FilterOption2>): Completable = Completable.complete()
    override fun observeFilters(): Maybe<List<FilterOption2>> = Maybe.empty()
}
