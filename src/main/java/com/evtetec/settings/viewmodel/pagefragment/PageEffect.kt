/*
 * Holds the one-shot effects PageSideEffectFactory emits, each mirroring the PageAction of the
 * same name and payload so the view can react once without the event living in the view state.
 */
package com.evtetec.settings.viewmodel.pagefragment

import androidx.annotation.StringRes
import com.evtetec.mvi.SideEffect
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import com.melrolio.pinwheel.data.ContentItem

sealed class PageEffect : SideEffect {
    data class ActivationError(val error: PurchaseState.Error) : PageEffect()
    data class HandleAction(val cardData: ContentItem) : PageEffect()
    object LinkPrintSubscription : PageEffect()
    data class LoadPage(val pageId: String) : PageEffect()
    data object NavigateInbox : PageEffect()
    object StoreError : PageEffect()
    object SubscriptionNotFound : PageEffect()
    data class Purchase(val purchases: Set<PurchaseRecord>) : PageEffect()
    /**
     * Carries the same string resource id as the PageAction that produced it.
     */
    data class ShowSnackBar(@StringRes val message: Int) : PageEffect()
}
