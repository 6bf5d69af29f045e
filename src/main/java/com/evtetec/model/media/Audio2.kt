/*
 * Holds an audio item's id, with a nullable title, playback id, metadata and thumbnail.
 */
package com.evtetec.model.media

import com.evtetec.model.core.Image2
import com.evtetec.model.core.Metadata2

data class Audio2(
    val id: String,
    val title: String?,
    val playbackId: String?,
    val metadata: Metadata2?,
    val thumbnail: Image2?
) {

    /**
     * Prints the name Audio rather than Audio2, matching the typealias below.
     */
    override fun toString(): String =
        "Audio(id=$id, title=$title, playbackId=$playbackId, metadata=$metadata, thumbnail=$thumbnail)"
}

/** The name some callers use for [Audio2]. */
typealias Audio = Audio2
