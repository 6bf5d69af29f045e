/*
 * Provides the pieces the settings page screen is built from: its router, its event handler, the
 * intent that loads a page, a callback for card errors, the page id, a subject for card events and
 * an alert modal. providePageViewModel collects navigators, helpers and configuration into a
 * SettingsRouter. Before that, it attaches the purchase logger to the activity when the
 * configuration asks for it. The event handler is read from the view, so the view has to be built
 * before the handler is requested.
 */
package com.evtetec.settings.injection.pagefragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.IntentSourceModule
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareHelper
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkFactory
import com.evtetec.mvi.MviCycleFacade
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.navigation.ExternalWebViewNavigator
import com.evtetec.navigation.IdentityNavigator
import com.evtetec.navigation.InboxNavigator
import com.evtetec.navigation.ManageSubscriptionNavigator
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.navigation.SoftwareLicenseNavigator
import com.evtetec.pinwheel.data.PinwheelCardEvent
import com.evtetec.settings.R
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.routing.SettingsRouter
import com.evtetec.settings.view.pagefragment.SettingsPageFragmentIntent
import com.evtetec.settings.view.pagefragment.SettingsPageFragmentView
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageFragmentViewState
import com.evtetec.settings.viewmodel.pagefragment.ViewModelRouting
import com.evtetec.ui.widgets.dialog.MaterialAlertModal
import io.reactivex.subjects.PublishSubject

/**
 * The type arguments bind this module to the settings page intent, view state, view and
 * ViewModelRouting types. IntentSourceModule is implemented here without overriding any member.
 */
class SettingsPageFragmentMviModule :
    AndroidMviModule<SettingsPageFragmentIntent, SettingsPageFragmentViewState, SettingsPageFragmentView, ViewModelRouting>(),
    IntentSourceModule {
    /**
     * Returns a SettingsRouter typed as MviRouter. The router gets cardErrorCallback and
     * loadPageMviIntentFactory as plain functions, so it can show the card error or build a
     * load-page intent without knowing how either is made.
     */
    fun providePageViewModel(
        activity: AppCompatActivity,
        externalWebViewNavigator: ExternalWebViewNavigator,
        mviCycleFacade: MviCycleFacade<MviIntent, MviResult>,
        loadPageMviIntentFactory: (String) -> MviIntent,
        paywallNavigator: PaywallNavigator,
        identityNavigator: IdentityNavigator,
        inboxNavigator: InboxNavigator,
        manageSubscriptionNavigator: ManageSubscriptionNavigator,
        softwareLicenseNavigator: SoftwareLicenseNavigator,
        deepLinkFactory: DeepLinkFactory,
        dialogHelper: DialogHelper,
        stringHelper: StringHelper,
        settingsConfiguration: SettingsConfiguration,
        settingsDependencies: SettingsDependencies,
        courier: Courier,
        shareHelper: ShareHelper,
        cardErrorCallback: () -> Unit
    ): MviRouter {
        // apply returns the logger whether or not onAttached ran, so the router always receives
        // it. Only the attachment to the activity depends on shouldAttachPurchaseLogger.
        val purchaseLogger = settingsDependencies.purchaseLogger().apply {
            if (settingsConfiguration.shouldAttachPurchaseLogger()) onAttached(activity)
        }

        // These arguments are positional, and their order differs from this method's parameter
        // list. For example, purchaseLogger sits between inboxNavigator and
        // manageSubscriptionNavigator, and courier comes before settingsConfiguration. Reorder
        // with care.
        return SettingsRouter(
            externalWebViewNavigator,
            mviCycleFacade,
            loadPageMviIntentFactory,
            paywallNavigator,
            identityNavigator,
            inboxNavigator,
            purchaseLogger,
            manageSubscriptionNavigator,
            softwareLicenseNavigator,
            deepLinkFactory,
            dialogHelper,
            stringHelper,
            courier,
            settingsConfiguration,
            shareHelper,
            cardErrorCallback
        )
    }

    /**
     * Returns the view's own handler, which consumes SettingsEvent by sending
     * SettingsEventReceived and declines every other event.
     */
    fun provideEventHandler(view: SettingsPageFragmentView): EventHandler = view.eventHandler

    /**
     * Wraps the id unchanged, so "abc" becomes LoadPage("abc"). Nothing checks the id here.
     */
    fun createLoadPageIntent(pageId: String): SettingsPageFragmentIntent =
        SettingsPageFragmentIntent.LoadPage(pageId)

    /**
     * findViewById runs each time the lambda is invoked, not when the lambda is created. The
     * snackbar therefore anchors to the content view the activity holds at the moment of the
     * error.
     */
    fun provideOpenCardErrorCallback(
        activity: AppCompatActivity,
        snackBarHelper: SnackBarHelper
    ): () -> Unit = {
        snackBarHelper.show(activity.findViewById<View>(android.R.id.content), R.string.open_card_error)
    }

    /**
     * Throws IllegalArgumentException instead of returning a default when the key is absent or
     * maps to null.
     */
    fun provideSettingsPageId(arguments: Bundle): String =
        arguments.getString("arg_settings_page_id")
            ?: throw IllegalArgumentException("Missing required argument: arg_settings_page_id")

    /**
     * Each call creates a new subject. A PublishSubject relays only items emitted after a
     * subscriber joins, so a late subscriber misses earlier card events.
     */
    fun providePinwheelDataSubject(): PublishSubject<PinwheelCardEvent> = PublishSubject.create()

    /**
     * The modal shows its dialogs through this activity's support fragment manager.
     */
    fun provideMaterialAlertModal(activity: AppCompatActivity): MaterialAlertModal =
        MaterialAlertModal(activity.supportFragmentManager)
}
