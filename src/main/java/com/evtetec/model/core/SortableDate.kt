/*
 * Orders dates where some may be unknown: UnspecifiedDate equals itself and sorts before every
 * DateValue, and two DateValue items compare by their Date.
 */
package com.evtetec.model.core

import java.util.Date

sealed class SortableDate : Comparable<SortableDate> {
    object UnspecifiedDate : SortableDate()

    data class DateValue(
        val date: Date
    ) : SortableDate() {
        override fun toString(): String = "Date(date=$date)"
    }

    override fun compareTo(other: SortableDate): Int {
        return when (this) {
            is UnspecifiedDate -> {
                // Returning -1 here puts unspecified entries first in an ascending sort.
                return when (other) {
                    is UnspecifiedDate -> 0
                    is DateValue -> -1
                }
            }
            is DateValue -> {
                when (other) {
                    is UnspecifiedDate -> 1
                    is DateValue -> this.date.compareTo(other.date)
                }
            }
        }
    }
}
