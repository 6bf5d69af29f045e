/*
 * Turns view clicks into a stream: every click on any attached view emits BackNavigation to
 * subscribers of clicks.
 */
package com.evtetec.search.libsearch.search.view

import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

class SearchClickListener : View.OnClickListener {
    /**
     * Serialized so concurrent onNext calls are delivered one at a time. As a PublishSubject, it
     * gives subscribers only clicks made after they subscribe.
     */
    private val clickEvents: Subject<SearchNavigationAction> = PublishSubject.create<SearchNavigationAction>().toSerialized()

    val clicks: Observable<SearchNavigationAction>
        get() = clickEvents

    override fun onClick(v: View?) = clickEvents.onNext(SearchNavigationAction.BackNavigation)
}
