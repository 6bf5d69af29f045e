package com.evtetec.cuento.compose.components

/**
 * Declares three expansion modes: EXPANDABLE, EXPAND_ONCE and DIALOG.
 */
enum class ExpandBehavior {
    EXPANDABLE,
    EXPAND_ONCE,
    DIALOG
}
