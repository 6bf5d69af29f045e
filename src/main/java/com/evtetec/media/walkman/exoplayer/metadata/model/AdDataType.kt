/*
 * Maps an ad data type string to a known kind, falling back to UNKNOWN for null or unmatched
 * values.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

enum class AdDataType(val type: String) {
    PREPLAY_DATA("urn:uplynk:ad-data:preplay:v2"),
    AD_BREAK("urn:uplynk:ad-data:break_info"),
    UNKNOWN("");

    companion object {
        fun fromType(value: String?) = AdDataType.values().firstOrNull { it.type == value } ?: UNKNOWN
    }
}
