package com.evtetec.settings.injection

import com.evtetec.cuento.brazecontentcard.ContentCardState
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.data.SettingsItem
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Holds brand-specific configurations of the settings component.
 */
data class SettingsConfiguration(
    /**
     * Determines if [HostActivityView] should restart on log out.
     */
    val restartOnLogOut: Boolean,
    /**
     * Optionally allows disabling any purchase-related UI elements.
     */
    val purchaseEnabled: Boolean,

    val brazeInbox: Single<ContentCardState> = Single.just(ContentCardState.Hide),
    /**
     * Allows binding additional brand-specific items to be added to the settings page.
     */
    val brandSpecificItemAdapters: List<BindingPinwheelItem<*>>,
    /**
     * Supplies the brand-specific support page configuration.
     */
    val supportPageItem: Single<SettingsItem>? = null,

    val doOnHostChange: Completable = Completable.complete()
)
