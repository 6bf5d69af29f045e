package com.evtetec.media.playbacksession.preplay.model

/**
 * Supported ad formats, each with its MIME type and file format.
 */
enum class AdFormat (val mimeType: String, val format: String) {

    UPLYNK("uplynk/m3u8", "m3u8"),

    JAVASCRIPT("application/javascript", "js"),

    MP4("video/mp4", "mp4"),

    TRUEX("external/truex", "js");

    companion object {
        /** Returns the format whose MIME type matches, ignoring case, or null. */
        fun findByMimeType (mimeType: String?): AdFormat? {
            // A null input returns null. The MIME types are all distinct, so at most one entry
            // matches.
            return values().find { mimeType?.equals(it.mimeType, true) ?: false }
        }
    }
}
