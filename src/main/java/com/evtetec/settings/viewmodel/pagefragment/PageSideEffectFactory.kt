/*
 * Turns each PageAction result into at most one PageEffect, copying its payload, so that
 * navigation, purchase, error and snackbar events reach the view once.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.SideEffectFactory

class PageSideEffectFactory : SideEffectFactory<PageAction, SettingsPageViewState> {
    /**
     * Both view states are ignored, so the effect depends only on the result type:
     * ShowSnackBar(id) always yields ShowSnackBar(id), whatever the state.
     */
    override fun createSideEffect(result: PageAction, currentViewState: SettingsPageViewState, nextViewState: SettingsPageViewState): PageEffect? {
        // Results not listed, such as ShowDialog or Refresh, fall to else and yield null, meaning
        // no side effect.
        return when(result) {
            is PageAction.HandleAction -> PageEffect.HandleAction(result.cardData)
            is PageAction.LoadPage -> PageEffect.LoadPage(result.pageId)
            is PageAction.Purchase -> PageEffect.Purchase(result.purchases)
            is PageAction.ActivationError -> PageEffect.ActivationError(result.error)
            is PageAction.SubscriptionNotFound -> PageEffect.SubscriptionNotFound
            is PageAction.StoreError -> PageEffect.StoreError
            is PageAction.LinkPrintSubscription -> PageEffect.LinkPrintSubscription
            is PageAction.ShowSnackBar -> PageEffect.ShowSnackBar(result.message)
            is PageAction.NavigateInbox -> PageEffect.NavigateInbox
            else -> null
        }
    }
}
