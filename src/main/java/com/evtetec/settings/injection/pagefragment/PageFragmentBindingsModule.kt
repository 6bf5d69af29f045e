/*
 * Supplies the settings page's MVI collaborators: the page id read from the fragment arguments,
 * the Initialize intent built from it, a please-wait snack bar callback, a card event subject, a
 * dialog manager and the side-effect router. The page id flows from the named Bundle through
 * readPageId into the initial PageIntent. The snack bar callback reaches the router as its card
 * error callback. Building the router also launches the purchase provider when purchases are
 * enabled. The event handler is read from the page view, which is scoped to the component.
 */
package com.evtetec.settings.injection.pagefragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.SnackBarHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.navigation.MovieNavigator
import com.evtetec.navigation.ShowNavigator
import com.evtetec.navigation.ReminderNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.navigation.ProfileNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.courier.EventChainNode
import com.evtetec.settings.R
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.injection.SettingsDependencies
import com.evtetec.settings.routing.SettingsSideEffectHandler
import com.evtetec.settings.view.pagefragment.PageFragmentView
import com.evtetec.settings.view.pagefragment.PageIntent
import com.evtetec.settings.viewmodel.pagefragment.PageViewModel
import com.evtetec.settings.viewmodel.pagefragment.SettingsPageViewState
import com.evtetec.ui.widgets.dialog.ModalDialogManager
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import com.evtetec.pinwheel.data.Event

/**
 * A module providing subcomponent-specific MVI components that are not necessarily (but could be)
 * provided by the parent component.
 */
@Module(includes = [PageFragmentModule::class])
class PageFragmentBindingsModule :
        MviModule<PageIntent, SettingsPageViewState, PageFragmentView, PageViewModel>(),
        SingleIntentStreamFactory<PageIntent> {

    @Provides
    @Named("arg_settings_page_id")
    fun readPageId(
            @Named("arg_settings_page_id")
            arguments: Bundle
    ): String {
        // The Bundle comes from SettingsPageFragmentModule under the same name. If the key is
        // absent, resolving the id throws IllegalArgumentException, so the initial intent cannot
        // be built either.
        return arguments.getString("arg_settings_page_id")
                ?: throw IllegalArgumentException("Missing required argument: arg_settings_page_id")
    }

    @Provides
    fun createOpenPageAction(
            @Named("arg_settings_page_id")
            pageId: String
    ) : PageIntent {
        // A page id of, say, "notifications" yields PageIntent.Initialize("notifications"). Only
        // the id's presence is checked, not its content.
        return PageIntent.Initialize(pageId)
    }

    @Provides
    fun createSnackBarCallback(
            activity: AppCompatActivity,
            snackBarHelper: SnackBarHelper,
    ): () -> Unit {
        // The content view is looked up each time the callback runs, not when the lambda is
        // provided, so it only has to exist by the time the callback fires.
        return {
            val view = activity.findViewById<View>(android.R.id.content)
            snackBarHelper.showSnackBar(view, R.string.snackbar_please_wait_message)
        }
    }

    @Provides
    fun createCardEventSubject(): PublishSubject<Event> {
        // This provider is unscoped, so each request gets a new subject. A consumer that injects
        // this type on its own receives a different subject from the one handed to
        // CardListAdapter.
        return PublishSubject.create()
    }

    @Provides
    fun createMaterialAlertModal(activity: AppCompatActivity): ModalDialogManager {
        // Dialogs are hosted by the activity's support fragment manager, not by the fragment's
        // child manager.
        return ModalDialogManager(activity.supportFragmentManager)
    }

    @Provides
    fun createRouter(
            activity: AppCompatActivity,
            externalWebViewNavigator: ProfileNavigator,
            mviCycleFacade: AndroidMviConnector<MviIntent, MviViewState>,
            loadPageMviIntentFactory: @JvmSuppressWildcards (String) -> MviIntent,
            paywallNavigator: SportNavigator,
            identityNavigator: MovieNavigator,
            inboxNavigator: ShowNavigator,
            manageSubscriptionNavigator: ReminderNavigator,
            softwareLicenseNavigator: ShareNavigator,
            deepLinkFactory: DeepLinkRouter,
            dialogHelper: DialogHelper,
            stringHelper: StringHelper,
            settingsConfiguration: SettingsConfiguration,
            settingsDependencies: SettingsDependencies,
            courier: EventChainNode,
            shareHelper: ShareLauncher,
            cardErrorCallback: () -> Unit
    ): MviRouter {
        // The launch call runs as a side effect of building the router, before the handler exists.
        // With purchases disabled, the provider is still passed to the handler, just never
        // launched here. Because this method has no scope, every MviRouter injection repeats the
        // launch.
        val purchaseProvider = settingsDependencies.purchaseProvider
        if (settingsConfiguration.purchaseEnabled) {
            purchaseProvider.launch(activity)
        }

        return SettingsSideEffectHandler(
                externalWebViewNavigator,
                mviCycleFacade,
                loadPageMviIntentFactory,
                paywallNavigator,
                identityNavigator,
                inboxNavigator,
                purchaseProvider,
                manageSubscriptionNavigator,
                softwareLicenseNavigator,
                deepLinkFactory,
                dialogHelper,
                stringHelper,
                courier,
                settingsConfiguration,
                shareHelper,
                cardErrorCallback,
        )
    }

    /**
     * PageFragmentView is provided with MviScope, so every EventHandler request reads
     * eventListener from the one view instance of this component.
     */
    @Provides
    fun createEventHandler(view: PageFragmentView): EventHandler = view.eventListener
}
