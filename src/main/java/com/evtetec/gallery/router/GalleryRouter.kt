package com.evtetec.gallery.router

import com.evtetec.gallery.viewmodel.ImageGallerySideEffect
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.libdeeplink.execution.DeepLinkRouter
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.model.core.AccessLevel
import com.evtetec.navigation.NavigationArguments.SportArguments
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
     * Login. Every other case leads to Purchase.
     */
    private fun navigateToPaywall(sideEffect: ImageGallerySideEffect.Paywall) {
        val destination = when (sideEffect.accessType) {
            AccessLevel.REQUIRES_ENTITLEMENTS -> SportArguments.Type.Purchase
            AccessLevel.REQUIRES_LOGIN -> {
                if (sideEffect.isFromUpsell) SportArguments.Type.Purchase else SportArguments.Type.Login
            }
            AccessLevel.METERED -> {
                if (sideEffect.contentMetering == null) SportArguments.Type.Login else SportArguments.Type.Purchase
            }
            AccessLevel.UNGATED -> SportArguments.Type.Purchase
        }
        // Without a gallery id the paywall is shown in meter mode.
        val premiumContent = sideEffect.galleryId.isNullOrEmpty()
        // remaining is sent only in meter mode and may be null there. Otherwise it is 0.
        // isFromUpsell only affects the destination chosen above; the navigator always receives
        // false.
        paywallNavigator.navigate(
            SportArguments(
                type = destination,
                arg = sideEffect.galleryId,
                requestCode = 12833,
                mode = if (premiumContent) SportArguments.Mode.METER else SportArguments.Mode.DEFAULT,
                remaining = if (premiumContent) sideEffect.contentMetering?.remaining else 0,
                isFromUpsell = false,
                contentKey = "gallery",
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
