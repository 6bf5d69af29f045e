/*
 * Computes the next settings page state from the current one and a PageAction. Initialize and
 * Refresh build a new state from constructor defaults. The two save actions rewrite matching items
 * inside the nested settingsData lists through the private helpers. Dialog, snackbar,
 * up-navigation and inbox actions change single fields with copy, and the remaining actions return
 * the current state untouched. The when has no else branch, so every action type must be listed
 * there.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.mvi.MviReducer
import com.evtetec.settings.data.OptionContent
import com.evtetec.settings.data.ToggleContent

class SettingsPageReducer : MviReducer<PageAction, SettingsPageViewState> {

    /**
     * Clears both dialog flags and the dialog information in one step; toast, supportItemPage and
     * the other fields keep their values, so cancelling a dialog does not drop a pending snackbar.
     */
    private fun resetState(currentViewState: SettingsPageViewState):
        SettingsPageViewState {
        return currentViewState.copy(
            showLogOutDialog = false,
            showMigrationErrorDialog = false,
            dialogInformation = null
        )
    }

    /**
     * Walks every section and every item, rebuilding the lists and replacing only ToggleContent
     * items whose id equals result.data.contentId; if nothing matches the data is unchanged, and
     * if several items share the id all of them are updated.
     */
    private fun updateSettingItem(result: PageAction.SaveItemStateToPreference, currentViewState: SettingsPageViewState):
        SettingsPageViewState {
        return currentViewState.copy(
            settingsData = currentViewState.settingsData.map { contentItems ->
                contentItems.map { contentItem ->
                    when {
                        // Both the id and the type must match, so an item with the same id that is
                        // not a ToggleContent is left as it is.
                        contentItem.id == result.data.contentId && contentItem is ToggleContent -> contentItem.copy(default = result.data.state)
                        else -> contentItem
                    }
                }
            }
        )
    }

    /**
     * Same traversal as updateSettingItem, but it targets OptionContent; for contentId "lang" and
     * value "en", only the OptionContent with id "lang" gets defaultKey "en".
     */
    private fun updateToggleItem(result: PageAction.SaveItemToPreference, currentViewState: SettingsPageViewState):
        SettingsPageViewState {
        return currentViewState.copy(
            settingsData = currentViewState.settingsData.map { contentItems ->
                contentItems.map { contentItem ->
                    when {
                        contentItem.id == result.data.contentId && contentItem is OptionContent -> contentItem.copy(defaultKey = result.data.value)
                        else -> contentItem
                    }
                }
            }
        )
    }

    override fun reduce(
        currentViewState: SettingsPageViewState,
        result: PageAction,
    ): SettingsPageViewState {
        // Initialize keeps nothing from the current state, so showUpNavigation goes back to true
        // and toast, dialogs and supportItemPage are cleared.
        return when (result) {
            is PageAction.Initialize -> SettingsPageViewState(
                title = result.pageTitle,
                settingsData = result.settingsData,
                brazeInbox = result.brazeInbox
            )

            is PageAction.Purchase,
            is PageAction.ActivationError,
            PageAction.SubscriptionNotFound,
            PageAction.StoreError,
            PageAction.LinkPrintSubscription -> currentViewState

            is PageAction.SaveItemStateToPreference -> updateSettingItem(result, currentViewState)

            is PageAction.SaveItemToPreference -> updateToggleItem(result, currentViewState)
            is PageAction.HandleAction,
            is PageAction.LoadPage,
            PageAction.NavigateInbox,
            PageAction.DoNothing -> currentViewState

            is PageAction.LogOutDialog -> currentViewState.copy(showLogOutDialog = true)
            is PageAction.MigrationErrorDialog -> currentViewState.copy(
                showMigrationErrorDialog = true, supportItemPage = result.settingsItem
            )

            // Refresh, below, also rebuilds from defaults but carries over the current title, so
            // any open dialog, toast or up-navigation setting is dropped.
            PageAction.CancelDialog -> resetState(currentViewState)
            is PageAction.Refresh -> SettingsPageViewState(
                title = currentViewState.title,
                settingsData = result.settingsData,
                brazeInbox = result.brazeInbox
            )

            is PageAction.ShowSnackBar -> currentViewState.copy(toast = ToastMessage(result.message))
            // Sets toast back to null once it is shown, so later states carry no message until
            // another ShowSnackBar arrives.
            PageAction.SnackBarDisplayed -> currentViewState.copy(toast = null)
            // The dialog information is kept in the state so the dialog can be shown.
            is PageAction.ShowDialog -> currentViewState.copy(dialogInformation = result.dialogInformation)
            is PageAction.UpdateUpNavigation -> currentViewState.copy(showUpNavigation = result.visible)

            is PageAction.UpdateInboxBadge -> currentViewState.copy(brazeInbox = result.brazeInbox)
        }
    }
}
