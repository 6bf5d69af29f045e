package com.evtetec.prism.card

/**
 * Represents a valid card layout
 */
enum class CardLayout {
    /**
     * Unlike CardType and CardState, values carry no string; only name and ordinal identify them.
     */
    INLINE,
    STACKED,
    IMMERSIVE,
    GRID
}
