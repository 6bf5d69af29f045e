/*
 * Lists ad asset formats by their string value, with UNKNOWN as the result parseFormat gives when
 * nothing matches.
 */
package com.evtetec.media.player.ads

enum class AdFormat(val value: String) {
    M3U8("m3u8"),
    ULNK("ulnk"),
    JS("js"),
    HTML("html"),
    PNG("png"),
    JPEG("jpeg"),
    JPG("jpg"),
    UNKNOWN("Unknown Format");

    companion object {
        // Case-insensitive match on the format value; falls back to UNKNOWN
        @JvmStatic
        fun parseFormat(format: String?): AdFormat {
            // A null format matches no entry and yields UNKNOWN, and the text "unknown format"
            // also maps to UNKNOWN.
            return values().firstOrNull(
                fun AdFormat.(): Boolean {
                    return value.equals(format, true)
                }
            ) ?: UNKNOWN
        }
    }
}
