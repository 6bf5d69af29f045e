/*
 * Holds the text shown for a media item. Video2.toMedia fills tags with its combined duration and
 * date string.
 */
package com.evtetec.model.media

import com.evtetec.model.core.ContentMetering2

data class MediaMetadata2(
        val title: String?,
        val subtitle: String?,
        val tags: String?,
        val metering: ContentMetering2? = null,
        val canonicalUrl: String? = null
) {

        /**
         * Prints the class as MediaMetadata, matching the typealias.
         */
        override fun toString(): String =
                "MediaMetadata(title=$title, subtitle=$subtitle, tags=$tags, metering=$metering, canonicalUrl=$canonicalUrl)"
}

/** The name some callers use for [MediaMetadata2]. */
typealias MediaMetadata = MediaMetadata2
