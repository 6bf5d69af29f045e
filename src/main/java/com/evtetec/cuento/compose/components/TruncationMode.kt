package com.evtetec.cuento.compose.components

/**
 * Each truncation mode carries an Int length, 0 for NONE and 1 for SHOW_MORE_LESS.
 */
enum class TruncationMode(val length: Int) {
    NONE(0),
    SHOW_MORE_LESS(1)
}
