/*
 * Renders a BookmarkState on a bookmark icon, its progress spinner and their container, and turns
 * icon clicks into Bookmark events. The state is kept in a field so that addSubscriptions and stop
 * can re-apply it after start has hidden the container. The constructor applies the initial state
 * at once, and setBookmarkState is the public way to push later states in.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.evtetec.extensions.makeGone
import com.evtetec.extensions.makeVisible
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.media.controls.ActivityModule
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.player.BookmarkState
import com.evtetec.media.player.MediaPlayer
import com.jakewharton.rxbinding3.view.clicks

internal class BookmarkControl(
        private val bookmarkContainer: View,
        private val bookmarkImageView: ImageView,
        private val bookmarkProgress: ProgressBar,
        playerBookmarkState: BookmarkState
) : ControlEventSource() {

    private var bookmarkState: BookmarkState = playerBookmarkState

    init {
        setBookmarkState(playerBookmarkState)
        addDisposable(bookmarkImageView
                .clicks()
                .subscribe(this::dispatchClick))
    }

    private fun onBookmarkClicked() {
        // The event carries the icon's activated flag as it is at click time. This class does not
        // flip the flag, so the view changes only when a new state arrives through
        // setBookmarkState.
        eventSubject.onNext(PlayerControlEvent.Bookmark(bookmarkImageView.isActivated))
    }

    private fun dispatchClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onBookmarkClicked()

    fun setBookmarkState(playerBookmarkState: BookmarkState) {
        this.bookmarkState = playerBookmarkState

        // PROCESSING passes null, so the icon keeps its last activated flag and description while
        // the spinner is shown in its place; NOT_AVAILABLE hides the whole container.
        when (playerBookmarkState) {
            BookmarkState.BOOKMARKED -> updateBookmarkView(true, showProgressBar = false, disabled = false)
            BookmarkState.NOT_BOOKMARKED -> updateBookmarkView(false, showProgressBar = false, disabled = false)
            BookmarkState.PROCESSING -> updateBookmarkView(null, showProgressBar = true, disabled = false)
            BookmarkState.NOT_AVAILABLE -> updateBookmarkView(null, showProgressBar = false, disabled = true)
        }
    }

    private fun updateBookmarkView(isActivated: Boolean?, showProgressBar: Boolean, disabled: Boolean) {
        if (!disabled) {
            bookmarkContainer.makeVisible()
            isActivated?.let {
                bookmarkImageView.isActivated = it
                // An activated icon is described with TOKEN_BOOKMARK_ADD and an inactive one with
                // TOKEN_BOOKMARK_REMOVE, both read as string resources from the view's context.
                bookmarkImageView.contentDescription =
                        bookmarkImageView.context.getString(if (it) ActivityModule.TOKEN_BOOKMARK_ADD else ActivityModule.TOKEN_BOOKMARK_REMOVE)
            }
            // The icon and the spinner receive opposite flags, so the two are set to opposite
            // visibility while the container is shown.
            bookmarkImageView.setVisibilityWithCallback(!showProgressBar)
            bookmarkProgress.setVisibilityWithCallback(showProgressBar)
        } else {
            bookmarkContainer.makeGone()
        }
    }

    override fun addSubscriptions(player: MediaPlayer) {
        // re-apply the last known state
        setBookmarkState(bookmarkState)
    }

    override fun start() {
        // hide the bookmark container.  Visibility will be set in setBookmarkState if it should be shown.
        bookmarkContainer.makeGone()
    }

    override fun stop() {
        setBookmarkState(bookmarkState)
    }

}
