/*
 * Bridges SearchView text callbacks into one serialized subject of query intents, which the query
 * getter exposes with a 300 ms debounce.
 */
package com.evtetec.search.libsearch.search.view

import androidx.appcompat.widget.SearchView
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class SearchQueryTextListener : SearchView.OnQueryTextListener {
    private val queryEvents: Subject<SearchQueryIntent> = PublishSubject.create<SearchQueryIntent>().toSerialized()

    /**
     * Each read builds a new debounced stream. Within a 300 ms burst only the last intent passes,
     * so a submit right after typing replaces the pending change.
     */
    val query: Observable<SearchQueryIntent>
        get() = queryEvents.debounce(300, TimeUnit.MILLISECONDS)

    /**
     * Emits a submit and returns true only for non-null text, and the text itself is not
     * forwarded.
     */
    override fun onQueryTextSubmit(query: String?) =
        query?.let { queryEvents.onNext(SearchQueryIntent.QueryTextSubmit) } != null

    override fun onQueryTextChange(newText: String?): Boolean =
        if (newText.isNullOrEmpty()) {
            false
        } else {
            queryEvents.onNext(SearchQueryIntent.QueryChange(newText))
            true
        }
}
