/*
 * Names two width modes: a fixed width that is centered, or a wrapped width aligned left.
 */
package com.evtetec.cuento.compose.abcnews.components

enum class WidthMode {
    CENTER_FIXED_WIDTH,
    LEFT_WRAPPED_WIDTH,
}
