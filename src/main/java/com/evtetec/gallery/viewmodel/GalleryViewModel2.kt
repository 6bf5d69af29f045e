/*
 * Passes its six constructor arguments unchanged to MviViewModel and adds no logic. It is typed
 * with the view-layer GalleryAction (imported as GalleryAction2) as input, the viewmodel-package
 * GalleryAction as result and ImageGalleryViewState as state, which are the types
 * ImageGalleryViewStateReducer and SideEffectFactory consume.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.gallery.view.GalleryAction as GalleryAction2
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class GalleryViewModel2(
    resultFactory: GalleryViewModel,
    viewStateFactory: ImageGalleryViewStateReducer,
    sideEffectFactory: SideEffectFactory,
    defaultViewState: ImageGalleryViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker,
) : MviViewModel<GalleryAction2, GalleryAction, ImageGalleryViewState>(
    resultFactory = resultFactory,
    viewStateFactory = viewStateFactory,
    defaultViewState = defaultViewState,
    sideEffectFactory = sideEffectFactory,
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)
