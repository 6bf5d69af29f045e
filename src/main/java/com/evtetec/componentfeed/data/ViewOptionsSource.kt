/*
 * Storage contract for view options: saving returns a Completable, and observing may complete with
 * no list.
 */
package com.evtetec.componentfeed.data

import com.evtetec.model.core.FilterOption
import io.reactivex.Completable
import io.reactivex.Maybe

interface ViewOptionsSource {
    fun saveViewOptions(viewOptions: List<FilterOption>): Completable
    fun observeViewOptions(): Maybe<List<FilterOption>>
}
