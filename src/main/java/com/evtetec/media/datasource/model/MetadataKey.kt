/*
 * Names the tracking integrations a media item can carry, and maps free text onto one of them.
 */
package com.evtetec.media.datasource.model

enum class MetadataKey {
    CONVIVA,
    COMSCORE,
    HEARTBEAT,
    NIELSEN,
    MPARTICLE,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun convertToMediaItemTrackingType(value: String?): MetadataKey {
            return parse(value)
        }

        /**
         * Matches the whole constant name, ignoring case, so "nielsen" gives NIELSEN; null, empty
         * or unmatched text gives UNKNOWN.
         */
        fun parse(value: String?): MetadataKey =
                values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN

    }
}
