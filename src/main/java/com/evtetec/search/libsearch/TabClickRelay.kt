package com.evtetec.search.libsearch

import io.reactivex.s
import io.reactivex.subjects.Subject
import io.reactivex.subjects.c

class TabClickRelay {
    /**
     * The subject is serialized so onNext calls from different threads never overlap.
     */
    private val tabSubject: Subject<TabEvent> = c.T1<TabEvent>().toSerialized()

    fun selectTab(tabIndex: Int) {
        tabSubject.onNext(TabClicked(tabIndex))
    }

    fun tabEvents(): s<TabEvent> = tabSubject
}
