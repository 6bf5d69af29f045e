/*
 * Suspend action that reads the active component updates from the given view state and produces a
 * ResumeComponentUpdates intent on the view.
 */
package com.evtetec.componentfeed.view.compose

import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState

internal class ResumeComponentUpdatesCoroutine (
    private val state: ComponentFeedViewState,
    private val view: ComponentFeedComposeView
) {

    // Only resumes when there are active component updates.
    suspend operator fun invoke() {
        // A null or empty result ends the chain, and no intent is sent.
        ComponentFeedComposables.getActiveComponentUpdates(state = state)
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ComponentFeedEvent.ResumeComponentUpdates(updatesSubscriptionInfo = it)
            }
            ?.let {
                view.produceIntent(it)
            }
    }
}
