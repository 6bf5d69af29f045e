package com.evtetec.practical

/**
 * Alignment of content towards an edge or the center of its container.
 */
enum class Alignment2 {
    /**
     * Align the content to the left.
     */
    LEFT,

    /**
     * Center-align the content.
     */
    CENTER,

    /**
     * Align the content to the right.
     */
    RIGHT,

    /**
     * Align the content to the top.
     */
    TOP,

    /**
     * Align the content to the bottom.
     */
    BOTTOM;
}
