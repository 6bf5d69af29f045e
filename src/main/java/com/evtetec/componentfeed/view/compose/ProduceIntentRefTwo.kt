/*
 * Function object that passes each ComponentFeedEvent on to the view's produceIntent, so it can
 * serve as an event callback.
 */
package com.evtetec.componentfeed.view.compose

import com.evtetec.componentfeed.view.ComponentFeedEvent

internal class ProduceIntentRefTwo(
    private val view: ComponentFeedComposeView
) : (ComponentFeedEvent) -> Unit {

    fun dispatchIntent(event: ComponentFeedEvent) {
        view.produceIntent(event)
    }

    override fun invoke(event: ComponentFeedEvent) {
        dispatchIntent(event)
    }
}
