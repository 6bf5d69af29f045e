/*
 * Checks the gallery view-state reducer on its own. A Success state built by loaded is fed Reset
 * and then Loaded, and the test reads back showMainUI after each step. A second test first builds
 * an error state through the reducer, then checks that both chrome actions return it unchanged.
 * The reducer is given a no-op courier, so no telemetry is checked.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.courier.NoOpCourier
import com.evtetec.gallery.data.ErrorConfig
import com.evtetec.gallery.telemetry.ImageGalleryContext
import com.evtetec.gallery.view.GalleryTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The gallery hides and shows its chrome (toolbar, caption) through the reducer: the view model maps
 * the view's HideMainUi to Reset and ShowMainUi to Loaded.
 */
class ImageGalleryViewStateReducerTest {

    private val reducer = ImageGalleryViewStateReducer(NoOpCourier, ImageGalleryContext.ImageGalleryContextBuilder())

    /**
     * Uses an empty photo list and fixed id, type and bookmark values, so two calls with the same
     * flag compare equal and showMainUI is the only field that can differ.
     */
    private fun loaded(showMainUi: Boolean) = ImageGalleryViewState(
        ContentState.Success(
            photoList = emptyList(),
            showMainUI = showMainUi,
            selectedItem = null,
            id = "gallery-1",
            type = "gallery",
            bookmarkState = BookmarkState.NOT_BOOKMARKED,
            bookmarkProcessingState = ProcessingState.NOT_PROCESSING,
        )
    )

    @Test
    fun hidingAndShowingTheChromeTogglesShowMainUi() {
        // Reset on a state whose chrome is visible turns showMainUI to false.
        val hidden = reducer.reduce(loaded(showMainUi = true), GalleryAction.Reset)
        assertFalse((hidden.content as ContentState.Success).showMainUI)

        val shown = reducer.reduce(hidden, GalleryAction.Loaded)
        assertTrue((shown.content as ContentState.Success).showMainUI)
        // Only the chrome flag changes.
        assertEquals(loaded(showMainUi = true), shown)
    }

    @Test
    fun anErrorScreenKeepsItsStateWhenTheChromeIsToggled() {
        val error = reducer.reduce(loaded(showMainUi = true), GalleryAction.Error(ErrorConfig(0, 0, retryEnabled = true), GalleryTarget.Gallery("gallery-1", 0)))
        // assertSame shows that, once the content is an error, the reducer returns the very object
        // it was given for both chrome actions, not an equal copy.
        assertSame(error, reducer.reduce(error, GalleryAction.Reset))
        assertSame(error, reducer.reduce(error, GalleryAction.Loaded))
    }
}
