/*
 * Side effects the component feed emits alongside view state changes: navigating with the state it
 * was computed for, sharing an issue, reporting loaded components, and dropping a component's
 * update subscription. NoSideEffect is a singleton for results that need no work.
 */
package com.evtetec.componentfeed.viewmodel

import com.evtetec.model.core.FastcastMessage
import com.evtetec.model.core.ModelReference
import com.evtetec.mvi.SideEffect
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.share.ShareData

sealed class ComponentFeedSideEffect : SideEffect {

    /** Empty side effect.  */
    object NoSideEffect : ComponentFeedSideEffect()

    /** Defines the [ViewState] to drive [ComponentAction] execution. */
    data class Navigate(
        val cardAction: ComponentAction,
        val nextViewState: ComponentFeedViewState
    ) : ComponentFeedSideEffect()

    data class ShareIssue(val share: ShareData, val contentReference: ModelReference.TypedReference<*>) : ComponentFeedSideEffect()

    data class FeedLoaded(val components: List<ComponentData<out Card2>>) : ComponentFeedSideEffect()

    /**
     * Carries the subscription message read from the removed component's detail.
     */
    data class UnsubscribeFromComponentUpdates(
        val subscriptionInfo: FastcastMessage
    ) : ComponentFeedSideEffect()
}
