package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.model.core.Label
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.core.TemporalValue

/**
 * A special object that is passed to the courier tree as a source of information about the
 * context in which the Extended Player has been entered, such as what video is playing and
 * what has been played for this particular fullscreen session.
 *
 * @param reference an optional reference to whatever view entered fullscreen caused playback
 * @param currentVideoId the current videoId being played - there may be many videos in a session
 * @param viewedVideoIds the list of videos viewed in this session
 */
class ExtendedPlayerQuery(private val reference: TypedReference<*>?,
                          private val currentVideoId: String?,
                          private val viewedVideoIds: List<String>) : TemporalValue {
    /**
     * Only the reference affects the label; the video ids do not change it.
     */
    override val context: Label get() {
        // If a reference was given, send it down the tree, otherwise an empty label is used.
        val label = if (reference != null) {
            // The function given by the caller turns the reference into a name, resolved only when
            // the label is used.
            Label.NameFunctionLabel { resolveReference(it) }
        } else {
            Label.EmptyLabel
        }
        return label
    }

    /**
     * The reference is a val and this path exists only when it is non-null, so the caller never
     * receives null from here.
     */
    private fun resolveReference(it: (TypedReference<*>) -> String): String {
        return reference?.let(it).orEmpty()
    }

    /**
     * Builder for the query object that the container can use to keep track of changes during
     * the Extended Player session
     */
    class Builder {
        /**
         * With nothing set, build() gives a query with no reference, no current video and an empty
         * list, which labels as empty.
         */
        private var reference: TypedReference<*>? = null

        private var videoId: String? = null

        private var viewedVideoIds: List<String> = emptyList()

        /**
         * Sets an optional reference to whatever view led to the ExtendedPlayerActivity
         * being started.
         * @param reference the reference to pass down the tree
         * @return the builder instance for chaining calls
         */
        fun setReference(reference: TypedReference<*>?): Builder {
            this.reference = reference
            return this
        }

        /**
         * Adds a video ID being played to the list in the builder
         * @param videoId the ID of the video in play
         * @return the builder instance for chaining calls
         */
        fun addVideoId(videoId: String): Builder {
            // Each call replaces the current id and appends to the list, so duplicates are kept.
            // For example, adding "a", "b", "a" gives current "a" and list ["a", "b", "a"].
            this.videoId = videoId
            // += on a read-only list makes a new list, so queries already built keep the list they
            // had.
            viewedVideoIds += videoId
            return this
        }

        /**
         * Finally builds the object and returns a new ExtendedPlayerQuery
         * @return the new ExtendedPlayerQuery
         */
        fun build(): ExtendedPlayerQuery {
            return ExtendedPlayerQuery(reference, videoId, viewedVideoIds);
        }
    }
}
