package com.evtetec.media.video.viewmodel

/**
 * Exactly one applies at a time; PROCESSING covers the span while a bookmark change is pending.
 */
enum class BookmarkState {
    /** The content is not yet bookmarked. */
    NOT_BOOKMARKED,

    /** The content  is bookmarked. */
    BOOKMARKED,

    /** The bookmark is currently being updated. */
    PROCESSING,

    /** The content is not available for bookmarking. */
    NOT_AVAILABLE
}
