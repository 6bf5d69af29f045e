package com.evtetec.model.core

import androidx.compose.runtime.Immutable

/**
 * Represents a set of colors in hex format for light and dark themes.
 *
 * @property light Color in hex format for the light theme (e.g. "#FFF").
 * @property dark Color in hex format for the dark theme (e.g. "#000").
 */
@Immutable
data class HexColors(val light: String, val dark: String?) {
    companion object Factory {

        /**
         * One shared instance, with dark set so callers need no null fallback.
         */
        private val TRANSPARENT = HexColors("#00000000", "#00000000")

        fun getTransparent() = TRANSPARENT

    }

}
