/*
 * Lists the actions and results the gallery's MVI layer can carry: initial content, navigation,
 * sharing, deep links, paywall, errors and lifecycle events. Cases with fields hold the inputs
 * that step needs. Object cases carry no data and are singletons, so each compares only by
 * identity.
 */
package com.evtetec.gallery.viewmodel

import android.net.Uri
import com.evtetec.gallery.data.ErrorConfig
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.view.GalleryTarget
import com.evtetec.model.core.AccessLevel
import com.evtetec.mvi.MviResult
import com.evtetec.pinwheel.data.PinwheelDataItem

sealed class GalleryAction : MviResult {
    /**
     * When omitted, Initialize starts at the first photo, unrestricted metering, ungated access,
     * no preview, and no title or share url. id, type and both bookmark fields must always be
     * given.
     */
    data class Initialize(
        val imageList: List<PinwheelDataItem<GalleryPhotoCardData>>,
        val initialPhotoPosition: Int = 0,
        val id: String,
        val type: String,
        val bookmarkState: BookmarkState,
        val bookmarkingAvailable: Boolean,
        val bannerState: MeteringState = MeteringState.Unrestricted,
        val accessType: AccessLevel = AccessLevel.UNGATED,
        val preview: Boolean = false,
        val title: String? = null,
        val shareUrl: String? = null
    ) : GalleryAction()

    data class Share(
        val title: String?,
        val shareContent: String,
        val galleryId: String
    ) : GalleryAction()

    data class OpenDeeplink(val uri: Uri) : GalleryAction()

    data class MoveTo(val selectedIndex: Int) : GalleryAction()
    data class SaveState(val selectedItem: Int) : GalleryAction()

    /**
     * Error carries the requested target together with the error config.
     */
    data class Error(val config: ErrorConfig, val initializeContent: GalleryTarget) : GalleryAction()

    /**
     * galleryId may be null; fromUpsell defaults to false.
     */
    data class Paywall(
        val galleryId: String?,
        val fromUpsell: Boolean = false
    ) : GalleryAction()

    data class RecirculationBottomSheet(val show: Boolean) : GalleryAction()

    object Retry : GalleryAction()

    object Pause : GalleryAction()
    object Resume : GalleryAction()

    object Close : GalleryAction()
    object Dismissed : GalleryAction()
    object Dismiss : GalleryAction()
    object Reset : GalleryAction()
    object RequestShare : GalleryAction()
    object Loaded : GalleryAction()
    object Refresh : GalleryAction()
    object Load : GalleryAction()
    object Next : GalleryAction()
    object Previous : GalleryAction()
    object Back : GalleryAction()
    object Empty : GalleryAction()
}
