package com.evtetec.componentfeed.actionProcessor

import com.evtetec.componentfeed.viewmodel.FeedAction
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable
import io.reactivex.subjects.Subject

/**
 * Takes the links to the home screen ([scheme]://home[/tab]) and passes the tab they name (the last
 * path segment, else "home") to the home tab navigation; the feed itself does nothing more.
 */
class HomeTabActionHandler(
    private val homeTabNavigationSubject: Subject<String>
) : ComponentActionHandler<Observable<FeedAction>>() {

    override fun canHandle(componentAction: ComponentAction): Boolean =
        "home".equals(componentAction.uri.host, ignoreCase = true)

    override fun process(componentAction: ComponentAction): Observable<FeedAction> {
        homeTabNavigationSubject.onNext(componentAction.uri.lastPathSegment ?: "home")
        return Observable.empty()
    }
}
