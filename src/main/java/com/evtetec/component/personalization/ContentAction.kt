package com.evtetec.component.personalization

import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.prism.card.personalization.BookmarkStateKey
import com.evtetec.prism.card.personalization.ContentKey
import com.evtetec.prism.card.personalization.FollowStateKey
import com.evtetec.prism.card.personalization.HideProgressStateKey
import com.evtetec.prism.card.personalization.ModelKey
import com.evtetec.prism.card.personalization.StateKey
import com.evtetec.prism.card.personalization.SummaryKey

/**
 * Defines actions that are available to specific effect keys.
 *
 * @see ActionLabeler
 * @see Lifecycle2
 */
@Suppress("KDocMissingDocumentation")
public sealed class ContentAction {
    /**
     * The wildcard lets one action type point at content of any model type.
     */
    public abstract val contentReference: TypedReference<*>
    /**
     * Each subtype fixes this rather than taking it as an argument, so every action of a given
     * type always targets the same state key.
     */
    public abstract val effect: StateKey<*>

    /**
     * Initiates a new download request.
     */
    public data class Download(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        // Declared in the body, not the constructor, so it is left out of equals, hashCode,
        // toString and copy; actions compare by type and reference alone.
        override val effect: StateKey<*> = ContentKey
    }

    /**
     * Updates an existing download request.
     */
    public data class UpdateDownload(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = ContentKey
    }

    /**
     * Cancels an ongoing download request.
     */
    public data class CancelDownload(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = ContentKey
    }

    /**
     * Deletes the download for this reference.
     */
    public data class DeleteDownload(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = ContentKey
    }

    /** Updates the follow state of the reference. */
    public data class UpdateFollow(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        /**
         * All three follow actions share FollowStateKey, so they affect the same state.
         */
        override val effect: StateKey<*> = FollowStateKey
    }

    /** Follows the reference. */
    public data class AddFollow(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = FollowStateKey
    }

    /** Unfollows the reference. */
    public data class RemoveFollow(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = FollowStateKey
    }

    /**
     * Updates the playback position relative to the contentReference attached.
     */
    public data class UpdatePlayback(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        /**
         * Playback uses ModelKey, not the SummaryKey used by the progress actions below.
         */
        override val effect: StateKey<*> = ModelKey
    }

    /**
     * Updates progress of the reference.
     */
    public data class UpdateProgress(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        /**
         * Update, remove and mark-completed all share SummaryKey.
         */
        override val effect: StateKey<*> = SummaryKey
    }

    /**
     * Removes existing progress of the reference.
     */
    public data class RemoveProgress(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = SummaryKey
    }

    /**
     * Marks progress of the reference as completed.
     */
    public data class MarkProgressCompleted(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = SummaryKey
    }

    /**
     * Hides progress of the reference.
     */
    public data class HideProgress(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        /**
         * Hiding progress has its own key, apart from SummaryKey.
         */
        override val effect: StateKey<*> = HideProgressStateKey
    }

    /**
     * Adds a reference as a bookmark.
     */
    public data class AddBookmark(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        /**
         * All three bookmark actions share BookmarkStateKey.
         */
        override val effect: StateKey<*> = BookmarkStateKey
    }

    /**
     * Removes a reference from the bookmarks.
     */
    public data class RemoveBookmark(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = BookmarkStateKey
    }

    /**
     * Updates a bookmark.
     */
    public data class UpdateBookmark(
        override val contentReference: TypedReference<*>
    ) : ContentAction() {
        override val effect: StateKey<*> = BookmarkStateKey
    }
}
