/*
 * Lists the access types a MediaItem can require and maps text to one of them, ignoring case.
 */
package com.evtetec.media.datasource.model

enum class AuthenticationType {
    NONE, DIRECT, ISP, MVPD, OPEN;

    companion object {
        @JvmStatic
        fun convertToAuthenticationType(value: String?): AuthenticationType =
                AuthenticationType.values().firstOrNull {
                    // Null or unmatched text matches no case, so the result falls back to NONE.
                    it.name.equals(value, ignoreCase = true)
                } ?: NONE
    }
}
