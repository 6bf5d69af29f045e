/*
 * Maps a gallery result, together with the states before and after the reduce, to at most one
 * ImageGallerySideEffect, or to null when no effect is due. Share, Pause, Paywall, Resume and
 * OpenDeeplink are the only results that can yield an effect; every other result returns null.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.extension.castOrNullKClass
import com.evtetec.share.ShareData

class SideEffectFactory : com.evtetec.mvi.SideEffectFactory<GalleryAction, ImageGalleryViewState> {
    override fun createSideEffect(
        result: GalleryAction,
        currentViewState: ImageGalleryViewState,
        nextViewState: ImageGalleryViewState
    ): ImageGallerySideEffect? {
        return when (result) {
            is GalleryAction.Share -> ShareData(
                text = result.shareContent,
                subject = result.title
            ).let { data -> ImageGallerySideEffect.ShareContent(data, result.galleryId) }
            GalleryAction.Pause -> ImageGallerySideEffect.Dismiss
            is GalleryAction.Paywall -> {
                // Reads currentViewState, not nextViewState: on Paywall the reducer resets a
                // ContentMetering banner to Unrestricted, so only the earlier state still carries
                // the metering. Error content gives no paywall.
                when (val state = currentViewState.content) {
                    is ContentState.Success -> {
                        ImageGallerySideEffect.Paywall(
                            galleryId = result.galleryId,
                            accessType = state.accessType,
                            contentMetering = state.bannerState.castOrNullKClass(MeteringState.Metered.ContentMetering::class),
                            fromUpsell = result.fromUpsell
                        )
                    }
                    is ContentState.Error -> null
                }
            }
            GalleryAction.Resume -> {
                val resumeAllContent = nextViewState.content as? ContentState.Success
                // preview != false holds when the next content is Error, which is null here, or a
                // Success with preview true; for example, a Success with preview false yields null
                // and nothing is dismissed.
                if (resumeAllContent?.preview != false) {
                    ImageGallerySideEffect.Dismiss
                } else {
                    null
                }
            }
            is GalleryAction.OpenDeeplink -> {
                ImageGallerySideEffect.OpenDeeplink(result.uri)
            }

            // Explicit Maps //NOSONAR
            is GalleryAction.Refresh,
            is GalleryAction.Retry,
            is GalleryAction.MoveTo,
            is GalleryAction.Dismissed,
            is GalleryAction.RecirculationBottomSheet,
            is GalleryAction.Back,
            is GalleryAction.Close,
            GalleryAction.Empty,
            is GalleryAction.Dismiss,
            GalleryAction.RequestShare,
            GalleryAction.Next,
            is GalleryAction.Previous,
            is GalleryAction.SaveState,
            is GalleryAction.Initialize,
            is GalleryAction.Error,
            is GalleryAction.Reset,
            is GalleryAction.Loaded -> { null }
            is GalleryAction.Load -> { null }
        }
    }
}
