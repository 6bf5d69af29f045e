/*
 * Turns component actions whose URI host is "braze" into Braze custom events named by the URI's
 * last path segment, and emits no feed actions.
 */
package com.evtetec.abcnews.braze

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler
import com.evtetec.componentfeed.viewmodel.FeedAction
import com.evtetec.prism.card.ComponentAction
import io.reactivex.Observable

internal class BrazeComponentActionProcessor(
  private val braze: com.braze.Braze
) : ComponentActionHandler<Observable<FeedAction>>() {
  override fun canHandle(componentAction: ComponentAction): Boolean =
    componentAction.uri.host == "braze"

  override fun process(componentAction: ComponentAction): Observable<FeedAction> {
    // A URI with no path segments logs nothing.
    componentAction.uri.pathSegments.lastOrNull()?.let { braze.logCustomEvent(it) }
    return Observable.empty()
  }
}
