/*
 * Ad insertion modes, each with a display label.
 */
package com.evtetec.mparticle.kits.media

enum class AdInsertionType(val value: String) {
    CSAI("Client Side"),
    SSAI("Server Side");

    companion object {
        /**
         * Matches the name or the label ignoring case, so "ssai" and "server side" both give SSAI;
         * anything else gives null.
         */
        fun fromValue(value: String): AdInsertionType? {
            return values().find {
                it.name.equals(value, ignoreCase = true) || it.value.equals(
                    value,
                    ignoreCase = true
                )
            }
        }
    }
}
