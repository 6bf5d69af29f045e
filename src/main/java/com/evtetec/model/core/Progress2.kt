package com.evtetec.model.core

/**
 * Representation of progress information
 */
sealed class Progress2 {

    /**
     * The concrete type differs per subclass: DottedNumber, Double, Long or Int.
     */
    abstract val position: Number
    abstract val isCompleted: Boolean
    /**
     * Fixed, Percent, Time and Completed report 1.0 once completed.
     */
    abstract val fraction: Double

    /**
     * Representation of progress by arbitrary unit. i.e. position 2 of total 10
     *
     * @property [position] Number of object that represents the current position
     * @property [total] Number of object that represents the total amount
     * @property [isCompleted] true if progress is completed
     * @property [postedTime] timestamp of when this event occurred
     */
    class Fixed(
        override val position: DottedNumber,
        val total: Int,
        override val isCompleted: Boolean,
        val postedTime: Long
    ) : Progress2() {

        /**
         * Convenience form that wraps a plain Int in a DottedNumber.
         */
        constructor(primaryPosition: Int, total: Int, completed: Boolean, postedTime: Long) : this(DottedNumber(primaryPosition), total, completed, postedTime)

        /**
         * Only a primary position of exactly 0 is rejected. Negative values pass and yield
         * fraction 0.0 unless completed.
         */
        init {
            if (position.value == 0) {
                throw IllegalArgumentException("Primary position of 0 is not allowed.")
            }
        }

        /**
         * Both are computed once at construction. secondaryPosition is null when position has no
         * nested part.
         */
        val primaryPosition: Int = position.value
        val secondaryPosition: Int? = position.nested?.value

        /**
         * Completion overrides the arithmetic. For example, position 2 of total 10 gives 0.2, and
         * total 0 gives 0.0 instead of dividing by zero.
         */
        override val fraction: Double = when {
            isCompleted -> 1.0
            position.value > 0 && total > 0 -> position.value.toDouble() / total
            else -> 0.0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fixed) return false

            if (position != other.position) return false
            if (total != other.total) return false
            if (isCompleted != other.isCompleted) return false
            // postedTime takes part in equality, so identical readings posted at different times
            // are unequal.
            if (postedTime != other.postedTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position.hashCode()
            result = 31 * result + total
            result = 31 * result + isCompleted.hashCode()
            result = 31 * result + postedTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "Fixed(position=$position, total=$total, completed=$isCompleted, postedTime=$postedTime)"
        }
    }

    /**
     * Representation of progress by relative percentage. i.e. position is 0.2 which is 20% of the
     * default total of 1
     *
     * @property [position] Number of object that represents the current position as a percentage
     * @property [total] Number of object that represents the total amount as a percentage
     * @property [isCompleted] true if progress is completed
     * @property [postedTime] timestamp of when this event occurred
     */
    class Percent(
        override val position: Double,
        private val total: Double = 1.0,
        override val isCompleted: Boolean = position >= total,
        val postedTime: Long = System.currentTimeMillis()
    ) : Progress2() {

        /**
         * Completion overrides the arithmetic; otherwise position is divided by total.
         */
        override val fraction: Double = when {
            isCompleted -> 1.0
            position > 0 && total > 0 -> position / total
            else -> 0.0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Percent) return false

            // compareTo is used instead of != so that NaN equals NaN and 0.0 differs from -0.0,
            // which matches Double.hashCode.
            if (position.compareTo(other.position) != 0) return false
            if (total.compareTo(other.total) != 0) return false
            if (isCompleted != other.isCompleted) return false
            // The default postedTime is the current clock, so two instances built from the same
            // arguments without a timestamp usually compare unequal.
            if (postedTime != other.postedTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position.hashCode()
            result = 31 * result + total.hashCode()
            result = 31 * result + isCompleted.hashCode()
            result = 31 * result + postedTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "Percent(position=$position, total=$total, completed=$isCompleted, postedTime=$postedTime)"
        }
    }

    /**
     * Representation of progress by duration in milliseconds. i.e. position is 30000 which is
     * 30 seconds in to a total duration of 60000 (60 seconds)
     *
     * @property [position] Number of object that represents the current position in milliseconds
     * @property [total] Number of object that represents the total duration in milliseconds
     * @property [isCompleted] true if progress is completed
     * @property [postedTime] timestamp of when this event occurred
     */
    class Time(
        override val position: Long,
        val total: Long,
        override val isCompleted: Boolean = position >= total,
        val postedTime: Long = System.currentTimeMillis()
    ) : Progress2() {

        /**
         * For example, 30000 of 60000 ms gives 0.5. With the default isCompleted, total 0 and
         * position 0 count as completed, so the result is 1.0.
         */
        override val fraction: Double = when {
            isCompleted -> 1.0
            position > 0 && total > 0 -> position.toDouble() / total
            else -> 0.0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Time) return false

            if (position != other.position) return false
            if (total != other.total) return false
            if (isCompleted != other.isCompleted) return false
            if (postedTime != other.postedTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = position.hashCode()
            result = 31 * result + total.hashCode()
            result = 31 * result + isCompleted.hashCode()
            result = 31 * result + postedTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "Time(position=$position, total=$total, completed=$isCompleted, postedTime=$postedTime)"
        }
    }

    /**
     * Representation of progress by completion. i.e. had the progress completely finished
     *
     * @property [isCompleted] true if progress is completed
     * @property [postedTime] timestamp of when this event occurred
     */
    class Completed(
        override val isCompleted: Boolean,
        val postedTime: Long
    ) : Progress2() {

        /**
         * total is fixed at Int.MAX_VALUE, so position equals total exactly when completed.
         * Otherwise position is 1.
         */
        val total: Int = Int.MAX_VALUE
        override val position: Int = when {
            isCompleted -> total
            else -> 1
        }

        /**
         * Only two values are possible: 0.0 or 1.0, never a partial fraction.
         */
        override val fraction: Double = when {
            isCompleted -> 1.0
            else -> 0.0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Completed) return false

            // position, total and fraction all derive from isCompleted, so comparing it and
            // postedTime covers the whole state.
            if (isCompleted != other.isCompleted) return false
            if (postedTime != other.postedTime) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isCompleted.hashCode()
            result = 31 * result + postedTime.hashCode()
            return result
        }

        override fun toString(): String {
            return "Completed(completed=$isCompleted, postedTime=$postedTime)"
        }
    }
}

/** The name some callers use for [Progress2]. */
typealias Progress = Progress2
