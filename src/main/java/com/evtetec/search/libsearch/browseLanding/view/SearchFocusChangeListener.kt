/*
 * Turns focus gains on the search view into SEARCH_TAPPED events, which BrowseLandingView maps to
 * SearchTapped actions.
 */
package com.evtetec.search.libsearch.browseLanding.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SearchFocusChangeListener : View.OnFocusChangeListener {

    /**
     * Serialized so concurrent onNext calls are delivered one at a time; a publish subject replays
     * nothing to late subscribers.
     */
    private val searchEventRelay: Subject<SearchEvent> = PublishSubject.create<SearchEvent>().toSerialized()
    val events: Observable<SearchEvent>
        get() = searchEventRelay

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when {
            // Losing focus emits nothing.
            hasFocus -> searchEventRelay.onNext(SearchEvent.SEARCH_TAPPED)
        }
    }

}
