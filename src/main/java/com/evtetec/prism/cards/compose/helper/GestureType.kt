package com.evtetec.prism.cards.compose.helper

/**
 * Enumeration of gesture types
 *
 * @param type The string identifier for the gesture type
 */
enum class GestureType(val type: String) {
    /**
     * type holds the lowercase identifier; keep it when renaming constants.
     */
    TAP("tap"),
    SWIPE("swipe")
}
