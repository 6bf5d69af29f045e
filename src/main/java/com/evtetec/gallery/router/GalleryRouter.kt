package com.evtetec.gallery.router

import com.evtetec.gallery.viewmodel.ImageGallerySideEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.model.core.AccessLevel
import com.evtetec.navigation.Arguments.SportArguments
import com.evtetec.navigation.SportNavigator

/**
 * Turns gallery side effects into share, finish, paywall navigation or deep link calls.
 */
class GalleryRouter(
    private val activityHelper: ActivityHelper,
    private val paywallNavigator: SportNavigator,
    private val shareHelper: ShareLauncher,
    private val deepLinkFactory: DeepLinkRouter,
) : SideEffectHandler {

    /**
     * The when has no else branch, so a new AccessLevel value will not compile until it is mapped
     * here. Only REQUIRES_LOGIN without upsell, and METERED with no contentMetering, lead to
     * Login. Every other case leads to Purchase. (The paywall types hold no login or purchase
     * entry under those names: Account stands for login, Profile, their default, for purchase.)
     */
    private fun navigateToPaywall(sideEffect: ImageGallerySideEffect.Paywall) {
        val destination = when (sideEffect.accessType) {
            AccessLevel.REQUIRES_ENTITLEMENTS -> SportArguments.PaywallType.Profile
            AccessLevel.REQUIRES_LOGIN -> {
                if (sideEffect.fromUpsell) SportArguments.PaywallType.Profile else SportArguments.PaywallType.Account
            }
            AccessLevel.METERED -> {
                if (sideEffect.contentMetering == null) SportArguments.PaywallType.Account else SportArguments.PaywallType.Profile
            }
            AccessLevel.UNGATED -> SportArguments.PaywallType.Profile
        }
        // Without a gallery id the paywall is shown in meter mode.
        val premiumContent = sideEffect.galleryId.isNullOrEmpty()
        // remaining is sent only in meter mode and may be null there. Otherwise it is 0.
        // fromUpsell only affects the destination chosen above; the arguments carry no upsell
        // flag or content key.
        paywallNavigator.navigate(
            SportArguments(
                type = destination,
                id = sideEffect.galleryId,
                requestCode = 12833,
                origin = if (premiumContent) SportArguments.PaywallOrigin.METER else SportArguments.PaywallOrigin.DEFAULT,
                meterRemaining = if (premiumContent) sideEffect.contentMetering?.remaining else 0,
            )
        )
    }

    override fun consume(sideEffect: SideEffect) {
        // Side effects not listed below are ignored. An OpenDeeplink whose uri resolves to null
        // does nothing.
        when (sideEffect) {
            is ImageGallerySideEffect.ShareContent -> shareHelper.shareCustomContent(
                sideEffect.shareInfo,
                sideEffect.galleryId,
                "gallery"
            )
            is ImageGallerySideEffect.Dismiss -> activityHelper.finish()
            is ImageGallerySideEffect.Paywall -> {
                navigateToPaywall(sideEffect)
            }
            is ImageGallerySideEffect.OpenDeeplink -> deepLinkFactory.resolve(sideEffect.uri)?.invoke()
        }
    }
}
