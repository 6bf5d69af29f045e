package com.evtetec.prism.card

/**
 * Represents a valid card state
 */
enum class CardState(val state: String) {
    /**
     * The string, not the constant name, is the external value.
     */
    SELECTED("card_selected"),
    UNSELECTED("card_unselected");
}
