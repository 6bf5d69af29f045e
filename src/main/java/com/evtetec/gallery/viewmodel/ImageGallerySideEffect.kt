/*
 * Lists the one-off effects SideEffectFactory emits from gallery results. Paywall carries the
 * access level, any content metering and the upsell flag. ShareContent wraps share data with the
 * gallery id, OpenDeeplink carries a Uri, and Dismiss has no data.
 */
package com.evtetec.gallery.viewmodel

import android.net.Uri
import com.evtetec.model.core.AccessLevel
import com.evtetec.mvi.SideEffect
import com.evtetec.share.ShareData

sealed class ImageGallerySideEffect : SideEffect {
    data class Paywall(
        val galleryId: String?,
        val accessType: AccessLevel,
        val contentMetering: MeteringState.Metered.ContentMetering?,
        val fromUpsell: Boolean
    ) : ImageGallerySideEffect()

    object Dismiss : ImageGallerySideEffect()

    data class ShareContent (
        val shareInfo: ShareData,
        val galleryId: String
    ) : ImageGallerySideEffect()

    data class OpenDeeplink(
        val uri: Uri
    ) : ImageGallerySideEffect()
}
