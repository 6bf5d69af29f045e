/*
 * Two-valued bookmark flag, carried by GalleryAction.Initialize among others.
 */
package com.evtetec.gallery.viewmodel

enum class BookmarkState {
    BOOKMARKED,
    NOT_BOOKMARKED
}
