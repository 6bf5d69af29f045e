/*
 * Describes a bookmark change over typed references: either removing them, or setting each one to
 * a Boolean state.
 */
package com.evtetec.model.core

/**
 * Represents a change to bookmarks by targets.
 *
 */
sealed class BookmarkChange {
    data class RemoveBookmark(
        override val references: Set<ModelReference.TypedReference<*>>
    ) : BookmarkChange()

    data class UpdateBookmark(
        val bookmarkUpdates: Map<ModelReference.TypedReference<*>, Boolean>
    ) : BookmarkChange() {
        /**
         * Taken from the map keys, so each reference appears only once.
         */
        override val references: Set<ModelReference.TypedReference<*>>
            get() = bookmarkUpdates.keys
    }

    abstract val references: Set<ModelReference.TypedReference<*>>
}
