/*
 * Turns each GalleryAction result into the next ImageGalleryViewState and reports photo views to
 * telemetry. reduce picks one private transform per action, and most go through applyStateChange,
 * which edits Success content and leaves Error content as it is. Initialize builds a fresh Success
 * from scratch and Error replaces any content, so every Success-only change does nothing until an
 * Initialize has run. SaveState is the one path with a side effect: it fills the shared
 * ImageGalleryContext builder and dispatches PhotoViewed through the courier before returning the
 * copied state.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.courier.EventChainNode
import com.evtetec.extension.nullIfBlank
import com.evtetec.gallery.data.GalleryPhotoCardData
import com.evtetec.gallery.telemetry.ImageGalleryContext
import com.evtetec.gallery.telemetry.PhotoViewed
import com.evtetec.model.core.getInstance
import com.evtetec.mvi.MviReducer

class ImageGalleryViewStateReducer(
    private val courier: EventChainNode,
    private val imageGalleryContextBuilder: ImageGalleryContext.ImageGalleryContextBuilder
) : MviReducer<GalleryAction, ImageGalleryViewState> {
    override fun reduce(
        currentViewState: ImageGalleryViewState,
        result: GalleryAction
    ): ImageGalleryViewState {
        // The when is used as an expression with no else, so adding a GalleryAction subtype stops
        // compilation here until it is mapped; SideEffectFactory has the same rule.
        return when (result) {
            is GalleryAction.Load -> resetContent(currentViewState)
            is GalleryAction.Initialize -> loadContent(result)
            is GalleryAction.Reset -> setMainUiVisible(currentViewState, false)
            is GalleryAction.Loaded -> setMainUiVisible(currentViewState, true)
            is GalleryAction.MoveTo -> selectItem(currentViewState, result)
            is GalleryAction.SaveState -> selectPhoto(result, currentViewState)
            is GalleryAction.Refresh -> resetSelection(currentViewState)
            is GalleryAction.Share -> setBookmarkState(currentViewState, BookmarkState.NOT_BOOKMARKED)
            is GalleryAction.Close -> setBookmarkState(currentViewState, BookmarkState.BOOKMARKED)
            is GalleryAction.Error -> {
                // Error ignores the current content, so an existing Success with its photo list
                // and selection is dropped; config and initializeContent come straight from the
                // result.
                ImageGalleryViewState(ContentState.Error(result.config, result.initializeContent))
            }
            is GalleryAction.Paywall -> clearPaywall(currentViewState)
            is GalleryAction.Dismiss -> showPaywall(currentViewState)
            is GalleryAction.Dismissed -> showLoading(currentViewState)
            is GalleryAction.Retry -> showError(currentViewState)
            is GalleryAction.Back -> startBookmarkProcessing(currentViewState)
            is GalleryAction.Empty -> resetBookmarkProcessing(currentViewState)
            is GalleryAction.Previous -> clearShareState(currentViewState)
            is GalleryAction.RecirculationBottomSheet -> setRecirculation(currentViewState, result.show)

            // Explicit Maps //NOSONAR
            GalleryAction.RequestShare,
            is GalleryAction.OpenDeeplink,
            GalleryAction.Next,
            GalleryAction.Pause,
            GalleryAction.Resume -> {
                // These actions change no state; OpenDeeplink, Pause and Resume get their effect
                // in SideEffectFactory, while RequestShare and Next get none there either.
                currentViewState
            }
        }
    }

    // Applies the transform matching the current content; keeps the state when none applies
    private fun applyStateChange(
        currentViewState: ImageGalleryViewState,
        success: ((ContentState.Success) -> ContentState)? = null,
        error: ((ContentState.Error) -> ContentState)? = null
    ): ImageGalleryViewState {
        // For example, showPaywall on Error content finds error null, so the when yields null and
        // the elvis returns the same currentViewState instance; withContent runs only when a
        // transform produced new content.
        return when (val currentState = currentViewState.content) {
            is ContentState.Error -> error?.invoke(currentState)
            is ContentState.Success -> success?.invoke(currentState)
        }?.let(currentViewState::withContent) ?: currentViewState
    }

    private fun resetContent(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::resetState
    )

    /**
     * Load hides the grid gallery; Dismissed, through showLoadingState, shows it again.
     */
    private fun resetState(content: ContentState.Success) = content.copy(showGridGallery = false)

    private fun showPaywall(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::showPaywallState
    )

    /**
     * Dismiss sets the banner to Unrestricted whatever the current banner is, unlike clearPaywall,
     * which does so only for ContentMetering.
     */
    private fun showPaywallState(content: ContentState.Success) = content.copy(
        bannerState = MeteringState.Unrestricted
    )

    private fun clearShareState(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::clearShareStateContent
    )

    private fun clearShareStateContent(content: ContentState.Success) = content.copy(collapseCaption = false)

    private fun loadContent(
        result: GalleryAction.Initialize,
    ): ImageGalleryViewState {
        // Builds a brand-new Success and discards the current state. imageList must be non-empty
        // and its first element's data a GalleryPhotoCardData, or this throws. The caption starts
        // collapsed and bookmark processing starts idle.
        return ImageGalleryViewState(
            ContentState.Success(
                photoList = result.imageList,
                showMainUI = true,
                collapseCaption = true,
                selectedItemPosition = result.initialPhotoPosition,
                selectedItem = result.imageList[0].data as GalleryPhotoCardData,
                id = result.id,
                type = result.type,
                bookmarkState = result.bookmarkState,
                bannerState = result.bannerState,
                accessType = result.accessType,
                bookmarkProcessingState = ProcessingState.NOT_PROCESSING,
                showBookmark = result.bookmarkingAvailable,
                preview = result.preview,
                title = result.title,
                shareUrl = result.shareUrl
            )
        )
    }

    private fun selectItem(
        currentViewState: ImageGalleryViewState,
        result: GalleryAction.MoveTo
    ) = applyStateChange(
        currentViewState = currentViewState,
        success = { content -> selectItemState(result, content) }
    )

    /**
     * selectedIndex must be a valid photoList position and that entry's data a
     * GalleryPhotoCardData, otherwise the lookup or the cast throws. Unlike SaveState, MoveTo
     * sends no telemetry and keeps collapseCaption as it was.
     */
    private fun selectItemState(
        result: GalleryAction.MoveTo,
        content: ContentState.Success
    ) = content.copy(
        selectedItemPosition = result.selectedIndex,
        selectedItem = content.photoList[result.selectedIndex].data as GalleryPhotoCardData
    )

    private fun setRecirculation(
        currentViewState: ImageGalleryViewState,
        showRecirculation: Boolean
    ) = applyStateChange(
        currentViewState = currentViewState,
        success = { content -> setRecirculationState(showRecirculation, content) }
    )

    private fun setRecirculationState(
        showRecirculation: Boolean,
        content: ContentState.Success
    ) = content.copy(showRecirculation = showRecirculation)

    private fun selectPhoto(
        result: GalleryAction.SaveState,
        currentViewState: ImageGalleryViewState
    ) = applyStateChange(
        currentViewState = currentViewState,
        success = { content -> selectPhotoState(result, content) }
    )

    private fun selectPhotoState(
        result: GalleryAction.SaveState,
        content: ContentState.Success
    ): ContentState.Success {
        // This runs before the copy. The photo name and the index sent both come from the new
        // selection. For example, moving from 2 to 5 names photo 5 and reports index 5.
        trackGalleryView(content, result.selectedItem)

        // selectedItem takes the data without a cast here, and collapseCaption is set back to true
        // on every saved selection.
        return content.copy(
            selectedItemPosition = result.selectedItem,
            selectedItem = content.photoList[result.selectedItem].data,
            collapseCaption = true
        )
    }

    private fun showLoading(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::showLoadingState
    )

    private fun showLoadingState(content: ContentState.Success) = content.copy(showGridGallery = true)

    /**
     * Reset hides the main UI and Loaded shows it; both leave Error content untouched.
     */
    private fun setMainUiVisible(
        currentViewState: ImageGalleryViewState,
        showMainUi: Boolean
    ) =
        applyStateChange(
            currentViewState = currentViewState,
            success = { content -> setMainUiVisibleState(showMainUi, content) }
        )

    private fun setMainUiVisibleState(
        showMainUi: Boolean,
        content: ContentState.Success
    ) = content.copy(
        showMainUI = showMainUi
    )

    /**
     * Only a Success whose banner is ContentMetering is changed. For example, any other banner, or
     * Error content, returns currentViewState untouched.
     */
    private fun clearPaywall(currentViewState: ImageGalleryViewState) =
        if ((currentViewState.content as? ContentState.Success)?.bannerState is MeteringState.Metered.ContentMetering) {
            applyStateChange(
                currentViewState = currentViewState,
                success = ::clearPaywallState
            )
        } else {
            currentViewState
        }

    private fun clearPaywallState(state: ContentState.Success) = state.copy(
        bannerState = MeteringState.Unrestricted
    )

    /**
     * The builder is one instance held by the reducer, so each call overwrites the index, size,
     * title and name it set last time before PhotoViewed is dispatched.
     */
    private fun trackGalleryView(
        content: ContentState.Success,
        selectedItemPosition: Int
    ) {
        // Throws if selectedItemPosition is outside photoList or the item's data is not
        // GalleryPhotoCardData; getInstance may give null, hence the safe call on entity.
        val entity = (content.photoList[selectedItemPosition].data as GalleryPhotoCardData).entity
            .getInstance()
        imageGalleryContextBuilder.apply {
            setSelectedIndex(selectedItemPosition)
            setSize(content.photoList.size)
            // When nullIfBlank yields null, fixed placeholder text is sent instead of the gallery
            // title or photo name.
            setTitle(content.title.nullIfBlank() ?: "no gallery name")
            setName(entity?.title.nullIfBlank() ?: "no photo name")
        }
        courier.dispatch(PhotoViewed)
    }

    /**
     * Empty returns bookmark processing to NOT_PROCESSING without touching bookmarkState.
     */
    private fun resetBookmarkProcessing(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::resetBookmarkProcessingState
    )

    private fun resetBookmarkProcessingState(content: ContentState.Success) = content.copy(
        bookmarkProcessingState = ProcessingState.NOT_PROCESSING
    )

    /**
     * Back marks a bookmark request as PROCESSING; setBookmarkStateContent and
     * resetBookmarkProcessing are the paths that clear it.
     */
    private fun startBookmarkProcessing(
        currentViewState: ImageGalleryViewState
    ) = applyStateChange(
        currentViewState = currentViewState,
        success = ::startBookmarkProcessingState
    )

    private fun startBookmarkProcessingState(content: ContentState.Success) = content.copy(
        bookmarkProcessingState = ProcessingState.PROCESSING
    )

    private fun setBookmarkState(
        currentViewState: ImageGalleryViewState,
        bookmarkState: BookmarkState
    ) = applyStateChange(
        currentViewState = currentViewState,
        success = { content -> setBookmarkStateContent(bookmarkState, content) }
    )

    /**
     * Every bookmark outcome clears processing and raises showToastMessage; Refresh, through
     * resetSelectionState, lowers the toast flag again.
     */
    private fun setBookmarkStateContent(
        bookmarkState: BookmarkState,
        content: ContentState.Success
    ) = content.copy(
        bookmarkState = bookmarkState,
        bookmarkProcessingState = ProcessingState.NOT_PROCESSING,
        showToastMessage = true
    )

    /**
     * Retry only collapses the caption; it does not switch the content to Error.
     */
    private fun showError(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::showErrorState
    )

    private fun showErrorState(content: ContentState.Success) = content.copy(
        collapseCaption = true
    )

    private fun resetSelection(currentViewState: ImageGalleryViewState) = applyStateChange(
        currentViewState = currentViewState,
        success = ::resetSelectionState
    )

    private fun resetSelectionState(content: ContentState.Success) = content.copy(
        showToastMessage = false
    )
}
