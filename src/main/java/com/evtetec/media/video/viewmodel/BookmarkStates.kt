/*
 * Converts each view-model BookmarkState one-to-one into the same-named controls BookmarkState;
 * the exhaustive when without else makes any new constant fail to compile.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.media.controls.player.BookmarkState as ControlBookmarkState

fun BookmarkState.toControlState(): ControlBookmarkState {
    return when (this) {
        BookmarkState.BOOKMARKED -> ControlBookmarkState.BOOKMARKED
        BookmarkState.NOT_BOOKMARKED -> ControlBookmarkState.NOT_BOOKMARKED
        BookmarkState.PROCESSING -> ControlBookmarkState.PROCESSING
        BookmarkState.NOT_AVAILABLE -> ControlBookmarkState.NOT_AVAILABLE
    }
}
