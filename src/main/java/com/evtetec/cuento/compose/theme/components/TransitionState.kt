/*
 * Models a three-way state that carries a payload of type T: unselected, selected, or in progress
 * with a progress value. Each subclass defines its own equality, which requires the same subclass
 * and equal data. An UnSelectedState and a SelectedState holding the same data therefore never
 * compare equal. Null data hashes to 0.
 */
package com.evtetec.cuento.compose.theme.components

public sealed class TransitionState<T>(public open val data: T) {
    public class UnSelectedState<T>(override val data: T) : TransitionState<T>(data) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The star projection ignores T, so after erasure two states with different type
            // arguments but equal data still compare equal.
            if (other !is UnSelectedState<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "UnSelected(data=$data)"
        }
    }

    public class SelectedState<T>(override val data: T) : TransitionState<T>(data) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectedState<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Selected(data=$data)"
        }
    }

    public class InProgressState<T>(override val data: T, public val progress: Float = Float.NaN) :
        TransitionState<T>(data) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InProgressState<*>) return false

            if (data != other.data) return false

            // compareTo so that two NaN progress values count as equal
            return progress.compareTo(other.progress) == 0
        }

        override fun hashCode(): Int {
            var result = data?.hashCode() ?: 0
            // Float.hashCode and compareTo agree on which values match, so progress values that
            // compareTo calls equal, including two NaNs, produce the same hash.
            result = 31 * result + progress.hashCode()
            return result
        }

        override fun toString(): String {
            return "InProgress(data=$data, progress=$progress)"
        }
    }
}
