package com.evtetec.search.libsearch

import io.reactivex.Observable
import io.reactivex.subjects.Subject
import io.reactivex.subjects.PublishSubject

/**
 * TabClickRelay passes tab clicks from the views to subscribers as TabClicked events.
 */
class TabClickRelay {
    /**
     * toSerialized makes onNext calls go through one at a time. As a PublishSubject it sends only
     * later clicks to a new subscriber.
     */
    private val tabSubject: Subject<TabEvent> = PublishSubject.create<TabEvent>().toSerialized()

    fun selectTab(tabIndex: Int) {
        tabSubject.onNext(TabClicked(tabIndex))
    }

    fun tabEvents(): Observable<TabEvent> = tabSubject
}
