/*
 * Selects how the collapsing app bar moves its content vertically as it shrinks.
 */
package com.evtetec.cuento.compose.components

enum class CollapseMode {
    PARALLAX,
    NORMAL
}
