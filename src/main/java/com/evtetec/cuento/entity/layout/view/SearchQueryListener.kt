package com.evtetec.cuento.entity.layout.view

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SearchQueryListener : androidx.appcompat.widget.SearchView.OnQueryTextListener {

    private val queries = io.reactivex.subjects.PublishSubject.create<SearchQuery>().toSerialized()

    /**
     * Queries typed by the user, emitted once the text has not changed for 500 ms.
     */
    val debouncedQueries: Observable<SearchQuery>
        get() = queries.debounce(500L, TimeUnit.MILLISECONDS)

    /**
     * Returning false leaves submit handling to the SearchView.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Null text emits nothing and returns false; any other text, even empty, is emitted.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        newText?.let { queries.onNext(SearchQuery(it)) }
        return newText != null
    }
}
