/*
 * Holds the gallery screen's single ContentState, and withContent returns a copy with it replaced.
 */
package com.evtetec.gallery.viewmodel

import com.evtetec.mvi.MviViewState

data class ImageGalleryViewState(val content: ContentState) : MviViewState {
    fun withContent(content: ContentState) = copy(content = content)
}
