/*
 * Turns settings page side effects into navigation, dialogs, telemetry events and MVI intents.
 * consume sends card taps through handleCardContent, which picks a destination from the card's
 * content type, while purchase-result effects show a restore dialog. The restorePending flag links
 * the two: restorePurchases sets it before starting a restore, and each restore dialog appears
 * only while it is set and then clears it. Every paywall, subscription and restore path does
 * nothing when purchaseEnabled is false, but login, account, web, deep-link, license and share
 * paths are not gated.
 */
package com.evtetec.settings.routing

import android.net.Uri
import com.evtetec.commerce.container.telemetry.OneIdTelxEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.DialogHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.StringHelper
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.MovieNavigator
import com.evtetec.navigation.ProfileNavigator
import com.evtetec.navigation.ReminderNavigator
import com.evtetec.navigation.ShareNavigator
import com.evtetec.navigation.ShowNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.purchase.CallToActionTelxEvent
import com.evtetec.purchase.PurchaseController
import com.evtetec.settings.SettingsStyles
import com.evtetec.settings.SettingsTextIds
import com.evtetec.settings.injection.SettingsConfiguration
import com.evtetec.settings.viewmodel.pagefragment.PageEffect
import com.evtetec.share.ShareData
import com.melrolio.pinwheel.data.ContentItem
import com.melrolio.pinwheel.data.ExternalWebContent
import com.melrolio.pinwheel.data.Login
import com.melrolio.pinwheel.data.ManageAccount
import com.melrolio.pinwheel.data.ManageSubscription
import com.melrolio.pinwheel.data.Navigation
import com.melrolio.pinwheel.data.Paywall
import com.melrolio.pinwheel.data.RestorePurchases
import com.melrolio.pinwheel.data.SettingsProfile
import com.melrolio.pinwheel.data.SettingsSection
import com.melrolio.pinwheel.data.Share
import com.melrolio.pinwheel.data.SoftwareLicense

class SettingsSideEffectHandler(
    private val externalWebViewNavigator: ProfileNavigator,
    private val mviCycleFacade: AndroidMviConnector<in MviIntent, MviViewState>,
    private val loadPageIntentFactory: (String) -> MviIntent,
    private val paywallNavigator: SportNavigator,
    private val identityNavigator: MovieNavigator,
    private val inboxNavigator: ShowNavigator,
    private val purchaseProvider: PurchaseController<*>,
    private val manageSubscriptionNavigator: ReminderNavigator,
    private val softwareLicenseNavigator: ShareNavigator,
    private val deepLinkFactory: DeepLinkRouter,
    private val dialogHelper: DialogHelper,
    private val stringHelper: StringHelper,
    private val courier: EventChainNode,
    private val settingsConfiguration: SettingsConfiguration,
    private val shareHelper: ShareLauncher,
    private val openCardError: () -> Unit,
) : SideEffectHandler {
    /**
     * Set only by restorePurchases and cleared by whichever restore dialog is shown first, so one
     * restore request yields at most one dialog.
     */
    private var restorePending = false

    /**
     * Reached from LinkPrintSubscription, and it is the only paywall navigation here that passes a
     * request code (1320).
     */
    private fun openSettingsPage() {
        if (settingsConfiguration.purchaseEnabled) {
            paywallNavigator.navigate(
                Arguments.SportArguments(
                    requestCode = 1320,
                    origin = Arguments.SportArguments.PaywallOrigin.SETTINGS,
                ),
            )
        }
    }

    private fun loadPage(pageId: String) {
        // The injected factory maps the page id to an MVI intent, which is fed back into the MVI
        // cycle, so a reload goes through the normal intent pipeline.
        mviCycleFacade.sendIntent(loadPageIntentFactory(pageId))
    }

    /**
     * Builds the same paywall arguments as openSettingsHome; only the card type that leads here
     * differs.
     */
    private fun openSettingsSection() {
        if (settingsConfiguration.purchaseEnabled) {
            paywallNavigator.navigate(
                Arguments.SportArguments(
                    origin = Arguments.SportArguments.PaywallOrigin.SETTINGS,
                ),
            )
        }
    }

    private fun handleCardContent(cardData: ContentItem) {
        // The smart-cast contentType supplies the per-type fields used below, such as url,
        // fileName, deepLink or shareUrl.
        when (val contentType = cardData.contentType) {
            is ExternalWebContent -> openWebPage(contentType)
            is ManageAccount -> openManageAccount()
            is Paywall -> openSettingsHome()
            is ManageSubscription -> openManageSubscription(contentType)
            is RestorePurchases -> restorePurchases()
            is Login -> openLogin()
            is SettingsSection -> openSettingsSection()
            is SettingsProfile -> openSettingsProfile()
            is SoftwareLicense -> {
                softwareLicenseNavigator.navigate(
                    Arguments.ShareArguments(
                        activityTitle = contentType.activityTitle,
                        fileName = contentType.fileName,
                    ),
                )
            }
            is Navigation -> {
                val uri = Uri.parse(contentType.deepLink)
                // A deep link the router cannot resolve yields null, and the tap then does
                // nothing; a resolved route is invoked to perform the navigation.
                val route = deepLinkFactory.resolve(uri)
                route?.invoke()
            }
            is Share -> {
                // Only the share URL is set; every other ShareData field keeps its default.
                shareHelper.shareContent(
                    share =
                        ShareData(
                            linkUrl = contentType.shareUrl,
                        ),
                )
            }
        }
    }

    private fun openWebPage(cardContent: ExternalWebContent) {
        val args =
            if (cardContent.urlNeedsAuthorization) {
                Arguments.ProfileArguments(
                    url = cardContent.url,
                    enableShare = false,
                    enableIdentityToken = true,
                    identityTokenKey = "Authorization",
                    tokenFormatter = "Bearer %s",
                    overrideTitle = cardContent.overrideTitle,
                )
            } else {
                Arguments.ProfileArguments(
                    url = cardContent.url,
                    enableShare = false,
                    overrideTitle = cardContent.overrideTitle,
                )
            }
        externalWebViewNavigator.navigate(args)
    }

    private fun openLogin() {
        // Telemetry is dispatched before navigation. openCardError is passed to the identity
        // navigator together with the chosen screen.
        courier.dispatch(CallToActionTelxEvent("login"))
        val loginArgs = Arguments.MovieArguments(Arguments.MovieArguments.IdentityScreen.LOGIN, openCardError)
        identityNavigator.navigate(loginArgs)
    }

    private fun openManageAccount() {
        // Uses the same identity navigator as login, but opens the profile-update screen and
        // records a manage-account event instead.
        courier.dispatch(OneIdTelxEvent(OneIdTelxEvent.OneIdTelxEventType.MANAGE_ACCOUNT))
        val profileArgs =
            Arguments.MovieArguments(
                Arguments.MovieArguments.IdentityScreen.PROFILE_UPDATE,
                openCardError,
            )
        identityNavigator.navigate(profileArgs)
    }

    private fun openManageSubscription(cardContent: ManageSubscription) {
        // The card's local flag is forwarded unchanged to the subscription screen.
        if (settingsConfiguration.purchaseEnabled) {
            manageSubscriptionNavigator.navigate(
                Arguments.ReminderArguments(local = cardContent.local),
            )
        }
    }

    private fun openSettingsHome() {
        if (settingsConfiguration.purchaseEnabled) {
            paywallNavigator.navigate(
                Arguments.SportArguments(
                    origin = Arguments.SportArguments.PaywallOrigin.SETTINGS,
                ),
            )
        }
    }

    private fun restorePurchases() {
        if (settingsConfiguration.purchaseEnabled) {
            // The flag is set before restore() is called, so a result effect delivered
            // synchronously during the restore still finds it set.
            restorePending = true
            purchaseProvider.restore()
            courier.dispatch(CallToActionTelxEvent(callToAction = "restore"))
        }
    }

    private fun openSettingsProfile() {
        if (settingsConfiguration.purchaseEnabled) {
            paywallNavigator.navigate(
                Arguments.SportArguments(
                    type = Arguments.SportArguments.PaywallType.Profile,
                    origin = Arguments.SportArguments.PaywallOrigin.SETTINGS,
                ),
            )
        }
    }

    private fun showRestoreSuccessDialog() {
        // Only the success path records telemetry, here with success = true; the failure and empty
        // dialogs record nothing.
        if (restorePending && settingsConfiguration.purchaseEnabled) {
            courier.dispatch(CallToActionTelxEvent("restore", success = true))
            dialogHelper.showDialog(
                title = stringHelper.getString(SettingsTextIds.restoreSuccessTitle),
                message = stringHelper.getString(SettingsTextIds.restoreSuccessMessage),
                style = SettingsStyles.dialogTheme,
            )
            // Clearing after the dialog means a second Purchase effect from the same restore shows
            // nothing more.
            restorePending = false
        }
    }

    private fun showRestoreFailureDialog() {
        // Shared by ActivationError and StoreError, so both show the same failure text.
        if (restorePending && settingsConfiguration.purchaseEnabled) {
            dialogHelper.showDialog(
                title = stringHelper.getString(SettingsTextIds.restoreFailureTitle),
                message = stringHelper.getString(SettingsTextIds.restoreFailureMessage),
                style = SettingsStyles.dialogTheme,
            )
            restorePending = false
        }
    }

    private fun showRestoreEmptyDialog() {
        // Shown for SubscriptionNotFound, under the same pending and purchaseEnabled check as the
        // other restore dialogs.
        if (restorePending && settingsConfiguration.purchaseEnabled) {
            dialogHelper.showDialog(
                title = stringHelper.getString(SettingsTextIds.restoreEmptyTitle),
                message = stringHelper.getString(SettingsTextIds.restoreEmptyMessage),
                style = SettingsStyles.dialogTheme,
            )
            restorePending = false
        }
    }

    override fun consume(sideEffect: SideEffect) {
        // Purchase, ActivationError, SubscriptionNotFound and StoreError show a dialog only when a
        // restore is pending; otherwise they have no effect here.
        when (sideEffect) {
            is PageEffect.HandleAction -> handleCardContent(sideEffect.cardData)
            is PageEffect.LoadPage -> loadPage(sideEffect.pageId)
            is PageEffect.Purchase -> showRestoreSuccessDialog()
            is PageEffect.ActivationError -> showRestoreFailureDialog()
            is PageEffect.SubscriptionNotFound -> showRestoreEmptyDialog()
            is PageEffect.StoreError -> showRestoreFailureDialog()
            is PageEffect.LinkPrintSubscription -> openSettingsPage()
            is PageEffect.NavigateInbox -> inboxNavigator.navigate(Arguments.ShowArguments)
        }
    }
}
