/*
 * Lists the intents the gallery view can send as a sealed MviIntent hierarchy, so a when over
 * GalleryAction can be exhaustive. Actions with no payload are singletons, while the rest are data
 * classes compared by value, so two actions with equal fields are equal intents.
 */
package com.evtetec.gallery.view

import com.evtetec.mvi.MviIntent

sealed class GalleryAction : MviIntent {
    object Load : GalleryAction()
    object Reload : GalleryAction()
    object Refresh : GalleryAction()
    object Close : GalleryAction()
    object Back : GalleryAction()
    object Done : GalleryAction()
    object Cancel : GalleryAction()
    object Next : GalleryAction()
    object Previous : GalleryAction()
    object HideMainUi : GalleryAction()
    object ShowMainUi : GalleryAction()
    data class DismissBanner(val upsell: Boolean) : GalleryAction()

    data class MoveTo(val selectedIndex: Int) : GalleryAction()

    data class Initialize(
        val content: GalleryTarget
    ) : GalleryAction()

    data class Bookmark(
        val id: String,
        val type: String,
    ) : GalleryAction()

    data class DeleteBookmark(val id: String, val type: String) : GalleryAction()

    /**
     * fromPaywall defaults to false, so Retry(target) and Retry(target, true) differ only by that
     * flag.
     */
    data class Retry(val initializeContent: GalleryTarget, val fromPaywall: Boolean = false) : GalleryAction()
    data class ReturnFromPaywall(val initializeContent: GalleryTarget) : GalleryAction()
    /**
     * @param uri deeplink url
     */
    data class OpenLink(val uri: String) : GalleryAction()
    /**
     * Both fields default, so Paywall() carries a null galleryId and fromUpsell false.
     */
    data class Paywall(val galleryId: String? = null, val fromUpsell: Boolean = false) : GalleryAction()

    data class SaveState(val selectedItem: Int) : GalleryAction()

    /**
     * Only title may be null; shareUrl and galleryId are always required.
     */
    data class Share(val title: String?, val shareUrl: String, val galleryId: String) : GalleryAction()

    data class RecirculationBottomSheet(val show: Boolean = false) : GalleryAction()
}
