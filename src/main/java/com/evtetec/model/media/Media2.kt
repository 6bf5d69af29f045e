/*
 * Holds a playable media item as an Identifiable. Every field except id defaults to null, so
 * callers such as Video2.toMedia can set only what they have.
 */
package com.evtetec.model.media

import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Logo2

data class Media2(
        override val id: String,
        val metadata: MediaMetadata2? = null,
        val thumbnail: Image2? = null,
        val pageName: String? = null,
        val streamType: String? = null,
        val logo: Logo2? = null
) : Identifiable {

        /**
         * Prints the name Media, not Media2.
         */
        override fun toString(): String =
                "Media(id=$id, metadata=$metadata, thumbnail=$thumbnail, pageName=$pageName, streamType=$streamType, logo=$logo)"
}

/** The name some callers use for [Media2]. */
typealias Media = Media2
