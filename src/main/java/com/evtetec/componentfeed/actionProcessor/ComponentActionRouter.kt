package com.evtetec.componentfeed.actionProcessor

import com.evtetec.componentfeed.viewmodel.FeedAction
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable

/**
 * Hands a [ComponentAction] to the first of its handlers that can handle it; the feed actions that
 * handler returns follow. An action no handler takes leads to none.
 */
class ComponentActionRouter(
    private val handlers: List<ComponentActionHandler<*>>
) : ComponentActionHandler<Observable<FeedAction>>() {

    override fun canHandle(componentAction: ComponentAction): Boolean =
        handlers.any { it.canHandle(componentAction) }

    @Suppress("UNCHECKED_CAST")
    override fun process(componentAction: ComponentAction): Observable<FeedAction> =
        handlers.firstOrNull { it.canHandle(componentAction) }
            ?.let { it.process(componentAction) as? Observable<FeedAction> }
            ?: Observable.empty()
}
