/*
 * Builds the saved-state key from ImageGalleryView's simple class name plus a fixed suffix.
 */
package com.evtetec.gallery.view

val savedStateKey = "${ImageGalleryView::class.simpleName}.savedState"
