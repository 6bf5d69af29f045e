/*
 * View options source without storage: saves complete at once and discard the list, and observing
 * completes with no value.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.FilterOption
import io.reactivex.Completable
import io.reactivex.Maybe

class EmptyViewOptionsSource : ViewOptionsSource {
    override fun saveViewOptions(viewOptions: List<FilterOption>): Completable = Completable.complete()
    override fun observeViewOptions(): Maybe<List<FilterOption>> = Maybe.empty()
}
