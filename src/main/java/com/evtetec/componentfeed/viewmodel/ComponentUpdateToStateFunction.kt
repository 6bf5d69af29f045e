/*
 * Wraps each ComponentUpdate in a FeedAction.ComponentUpdateResult. Because it is an object with
 * no state, one instance serves every caller.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdate

internal object ComponentUpdateToStateFunction : (ComponentUpdate) -> FeedAction.ComponentUpdateResult {
    override fun invoke(update: ComponentUpdate): FeedAction.ComponentUpdateResult {
        return FeedAction.ComponentUpdateResult(update)
    }
}
