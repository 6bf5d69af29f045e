/*
 * Models the gallery screen as one of two states. Success holds everything the screen shows at
 * once: the photo cards, the selected photo, bookmark and metering status, access level, and flags
 * for the caption, bookmark, recirculation, grid view and toasts. Error pairs an ErrorConfig with
 * a GalleryTarget.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.gallery.data.ErrorConfig
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.view.GalleryTarget
import com.evtetec.model.core.AccessLevel
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.melrolio.pinwheel.data.ContentItem

sealed class ContentState {
    /**
     * With the defaults, the first photo is selected, the caption is collapsed, and access is
     * unrestricted, ungated and not a preview.
     */
    data class Success(
        val photoList: List<PinwheelDataItem<GalleryPhotoCardData>>,
        val showMainUI: Boolean,
        val selectedItemPosition: Int = 0,
        val selectedItem: ContentItem?,
        val collapseCaption: Boolean = true,
        val id: String,
        val type: String,
        val bookmarkState: BookmarkState,
        val bannerState: MeteringState = MeteringState.Unrestricted,
        val accessType: AccessLevel = AccessLevel.UNGATED,
        val bookmarkProcessingState: ProcessingState,
        val showBookmark: Boolean = false,
        val preview: Boolean = false,
        val title: String? = null,
        val shareUrl: String? = null,
        val showRecirculation: Boolean = false,
        val showGridGallery: Boolean = false,
        val showToastMessage: Boolean = false
    ) : ContentState() {
        // 1-based position of the selected photo
        val displayPosition: Int
            get() = selectedItemPosition + 1

        /**
         * Example: selectedItemPosition 2 in a list of five photos gives displayPosition 3 and
         * photoListSize 5.
         */
        val photoListSize: Int
            get() = photoList.size
    }

    data class Error(
        val config: ErrorConfig,
        val initializeContent: GalleryTarget
    ) : ContentState()
}
