/*
 * Defines the closed set of intents a settings page accepts in an MVI flow. They cover loading or
 * refreshing a page by id, saving option and toggle values, handling card actions, reporting
 * purchase, store and migration errors, and clearing dialog or snackbar state.
 */
package com.evtetec.settings.view.pagefragment

import com.evtetec.mvi.MviIntent
import com.evtetec.purchase.PurchaseRecord
import com.evtetec.purchase.PurchaseState
import com.evtetec.settings.data.SettingsData
import com.melrolio.pinwheel.data.ContentItem

/**
 * Being sealed, a `when` over PageIntent can be exhaustive without an else branch.
 */
sealed class PageIntent : MviIntent {

    data class LoadPage(val pageId: String) : PageIntent()

    data class HandleAction(val cardData: ContentItem) : PageIntent()

    data class SaveItemToPreference(val data: SettingsData.OptionsData) : PageIntent()

    data class SaveItemStateToPreference(val data: SettingsData.ToggleData) : PageIntent()

    data class Initialize(val pageId: String) : PageIntent()

    data class Refresh(val pageId: String) : PageIntent()

    data object RefreshCurrentPage : PageIntent()

    data object StoreError : PageIntent()

    data object MigrationError : PageIntent()

    data object OneIdLogOut : PageIntent()

    data object CancelDialog : PageIntent()

    data object NavigateInbox : PageIntent()

    data object SnackBarDisplayed : PageIntent()

    data object SubscriptionNotFound : PageIntent()

    class UpdateUpNavigation protected constructor() : PageIntent() {
        /**
         * Starts false and can only be reassigned from inside this class.
         */
        var visible: Boolean = false
            private set

        /**
         * Equality and hashing use only `visible`, so two instances with the same flag compare
         * equal, as a data class would.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UpdateUpNavigation) {
                return false
            }
            return visible == other.visible
        }

        override fun hashCode(): Int = visible.hashCode()

        override fun toString(): String = "UpdateUpNavigation(visible=$visible)"
    }

    data class ActivationError(val error: PurchaseState.Error) : PageIntent()

    /**
     * A Set, so duplicate records collapse into one entry.
     */
    data class Purchase(val purchases: Set<PurchaseRecord>) : PageIntent()
}
