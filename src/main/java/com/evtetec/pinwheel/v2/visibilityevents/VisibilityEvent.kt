/*
 * Defines one event class per visibility milestone, each carrying the tracked item's id and the
 * scroll direction that caused it. Two events are equal only when they have the same concrete
 * class and an equal id; direction is ignored.
 */
package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Represents a single visibility event.
 */
sealed class VisibilityEvent(
        val id: Any,
        val direction: ScrollDirection) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // Comparing javaClass keeps, for example, an AppearedEvent and a DisappearedEvent
                // with the same id unequal.
                if (other == null || javaClass != other.javaClass) return false

                other as VisibilityEvent

                if (id != other.id) return false

                return true
        }

        /**
         * Hashes only the id, consistent with equals, so events of different kinds for one id
         * share a hash code.
         */
        override fun hashCode(): Int {
                return id.hashCode()
        }
        class AboveHalfVisibleEvent(
                id: Any,
                direction: ScrollDirection
        ) : VisibilityEvent(id, direction)

        class AppearedEvent(
                id: Any,
                direction: ScrollDirection
        ) : VisibilityEvent(id, direction)

        class BelowHalfVisibleEvent(
                id: Any,
                direction: ScrollDirection
        ) : VisibilityEvent(id, direction)

        class BelowTwentyVisibleEvent(id: Any,
                                      direction: ScrollDirection
        ) : VisibilityEvent(id, direction)

        class DisappearedEvent(
                id: Any,
                direction: ScrollDirection
        ) : VisibilityEvent(id, direction)

        class FullyVisibleEvent(
                id: Any,
                direction: ScrollDirection
        ) : VisibilityEvent(id, direction)
}
