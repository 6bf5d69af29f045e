/*
 * Lists source variants and resolves text to one of them, with null when nothing matches.
 */
package com.evtetec.media.datasource.model

enum class SourceVariant {
    SSAI_PREROLL;

     companion object {
        @JvmStatic
        fun convertToSourceVariant(value: String?): SourceVariant? {
            return parse(value)
        }

        fun parse(value: String?): SourceVariant? {
            val normalizedValue = value?.replace("_", "")
            // Underscores are stripped on both sides before a case-insensitive compare, so
            // "ssaipreroll" and "SSAI_PREROLL" both match SSAI_PREROLL.
            return values().find { it.name.replace("_", "").equals(normalizedValue, ignoreCase = true) }
        }
    }
}
