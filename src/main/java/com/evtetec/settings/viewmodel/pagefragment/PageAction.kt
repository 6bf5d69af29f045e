/*
 * Declares every result a PageViewModel can produce from its intents; each result goes to
 * SettingsPageReducer for the next view state and to PageSideEffectFactory for an optional
 * one-shot effect. Nine results map one-to-one onto PageEffect values with the same payload. The
 * rest, such as CancelDialog, Initialize, Refresh or UpdateInboxBadge, produce no effect, so any
 * outcome they have comes only through the reducer.
 */
package com.evtetec.settings.viewmodel.pagefragment

import androidx.annotation.StringRes
import com.evtetec.cuento.brazecontentcard.ContentCardState
import com.evtetec.mvi.MviResult
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.model.DialogInformation
import com.melrolio.pinwheel.data.ContentItem

sealed class PageAction : MviResult {
    data class ActivationError(val error: PurchaseState.Error) : PageAction()
    data object CancelDialog : PageAction()
    data object DoNothing : PageAction()
    data class HandleAction(val cardData: ContentItem) : PageAction()
    /**
     * settingsData is a list of groups, each group a list of ContentItem; unlike Refresh it also
     * carries the page title.
     */
    data class Initialize(val settingsData: List<List<ContentItem>>, val pageTitle: String, val brazeInbox: ContentCardState) : PageAction()
    data object LinkPrintSubscription : PageAction()
    data class LoadPage(val pageId: String) : PageAction()
    data object LogOutDialog : PageAction()
    /**
     * settingsItem defaults to null, so the dialog can be requested without naming an item.
     */
    data class MigrationErrorDialog(val settingsItem: SettingsItem? = null) : PageAction()
    data object NavigateInbox : PageAction()
    data object SnackBarDisplayed : PageAction()
    data object StoreError : PageAction()
    data object SubscriptionNotFound : PageAction()
    data class Purchase(val purchases: Set<PurchaseRecord>) : PageAction()
    data class Refresh(val settingsData: List<List<ContentItem>>, val brazeInbox: ContentCardState) : PageAction()
    data class SaveItemStateToPreference(val data: SettingsData.ToggleData) : PageAction()
    data class SaveItemToPreference(val data: SettingsData.OptionsData) : PageAction()
    data class ShowDialog(val dialogInformation: DialogInformation?) : PageAction()
    /**
     * message is a string resource id, not text, and is passed unchanged into
     * PageEffect.ShowSnackBar.
     */
    data class ShowSnackBar(@StringRes val message: Int) : PageAction()
    data class UpdateInboxBadge(val brazeInbox: ContentCardState) : PageAction()
    data class UpdateUpNavigation(val visible: Boolean) : PageAction()
}
