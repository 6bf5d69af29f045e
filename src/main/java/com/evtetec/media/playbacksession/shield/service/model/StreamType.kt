package com.evtetec.media.playbacksession.shield.service.model

/**
 * Stream types supported by the client
 */
enum class StreamType(val type: String) {
    HLS("HLS"),
    DASH_WIDEVINE("DASH_WIDEVINE"),
    HLS_FAIRPLAY("FAIRPLAY"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Retrieve the stream type that is supported, otherwise return unknown type
         */
        @JvmStatic
        fun retrieveStreamType(type: String?): StreamType =
            fromType(type)

        /**
         * Matches on type ignoring case, not on the constant name: "fairplay" gives HLS_FAIRPLAY,
         * and null or no match gives UNKNOWN.
         */
        fun fromType(value: String?): StreamType =
            StreamType.values().find { it.type.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
