/*
 * Bookmark control states, with PROCESSING and NOT_AVAILABLE alongside the two settled states.
 */
package com.evtetec.media.controls.player

enum class BookmarkState {
    NOT_BOOKMARKED,
    BOOKMARKED,
    PROCESSING,
    NOT_AVAILABLE
}
