/*
 * Holds everything the settings page renders as one immutable value, which the reducer replaces
 * through copy or the constructor. settingsData is a list of sections, each a list of items, and
 * it is the only property without a default.
 */
package com.evtetec.settings.viewmodel.pagefragment

import com.evtetec.cuento.brazecontentcard.ContentCardState
import com.evtetec.mvi.MviViewState
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.model.DialogInformation
import com.melrolio.pinwheel.data.ContentItem

data class SettingsPageViewState constructor(
    val title: String = "",
    val settingsData: List<List<ContentItem>>,
    val showLogOutDialog: Boolean = false,
    val showMigrationErrorDialog: Boolean = false,
    val showUpNavigation: Boolean = true,
    val dialogInformation: DialogInformation? = null,
    val toast: ToastMessage? = null,
    val supportItemPage: SettingsItem? = null,
    val brazeInbox: ContentCardState = ContentCardState.Hide
) : MviViewState {
    /**
     * Prints every property under the label SettingsPageFragmentViewState.
     */
    override fun toString(): String = "SettingsPageFragmentViewState(title=$title, settingsData=$settingsData, showLogOutDialog=$showLogOutDialog" +
        ", showMigrationErrorDialog=$showMigrationErrorDialog, showUpNavigation=$showUpNavigation, dialogInformation=$dialogInformation" +
        ", toast=$toast, supportItemPage=$supportItemPage, brazeInbox=$brazeInbox)"
}
