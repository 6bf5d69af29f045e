package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Enum for the various states a view can be in. Allows for state transition analysis.
 */
internal enum class VisibilityState {
    /**
     * Declaration order is the visibility order that isGreaterThan compares. Reordering these
     * changes which transitions count as increases and decreases.
     */
    INVISIBLE,
    VISIBLE_BELOW_20_PERCENT,
    VISIBLE_BELOW_50_PERCENT,
    VISIBLE_ABOVE_50_PERCENT,
    VISIBLE_FULL;

    fun isGreaterThan(other: VisibilityState) = this.ordinal > other.ordinal
}
