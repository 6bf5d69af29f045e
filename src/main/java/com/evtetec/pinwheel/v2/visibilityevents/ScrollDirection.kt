package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Represents the general direction of a scroll, either up or down.
 */
enum class ScrollDirection {
    /**
     * The tracker reports DOWN for any non-negative vertical offset, including a zero offset.
     */
    UP, DOWN
}
