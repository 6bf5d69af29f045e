package com.evtetec.componentfeed.actionProcessor

import com.evtetec.componentfeed.viewmodel.FeedAction
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable

/**
 * The last handler of the feed: every action it gets is a link to follow, so it becomes a
 * [FeedAction.Navigate] that the router opens.
 */
class UriActionHandler : ComponentActionHandler<Observable<FeedAction>>() {

    override fun canHandle(componentAction: ComponentAction): Boolean = true

    override fun process(componentAction: ComponentAction): Observable<FeedAction> =
        Observable.just(FeedAction.Navigate(componentAction))
}
