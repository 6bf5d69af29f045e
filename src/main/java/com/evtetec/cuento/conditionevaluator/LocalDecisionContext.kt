/*
 * Holds named input values that conditions read during evaluation, and lets them cross a Parcel.
 * writeToParcel writes the entry count followed by key/value pairs in map order, and Creator reads
 * the same layout back into an insertion-ordered map, so the two must change together. create
 * copies the given map, so later changes to the source don't reach the context.
 */
package com.evtetec.cuento.conditionevaluator

import android.os.Parcel
import android.os.Parcelable

/**
 * A model for the input values to a decision.
 */
public data class LocalDecisionContext(private val properties: MutableMap<String, Any?> = mutableMapOf()) : Parcelable {
    /**
     * Retrieves the value associated with the provided [key]
     */
    internal fun getProperty(key: String): Any? = properties[key]

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many key/value pairs follow.
        dest.writeInt(properties.size)

        properties.entries.onEach {
            dest.writeString(it.key)
            dest.writeValue(it.value)
        }
    }

    class Creator : Parcelable.Creator<LocalDecisionContext?> {
        override fun createFromParcel(parcel: Parcel): LocalDecisionContext {
            val size: Int = parcel.readInt()
            val map: MutableMap<String?, Any?> = LinkedHashMap(size)

            for (i in 0 until size) {
                // Values are read with this class's loader so Parcelable values stored in the map
                // can be rebuilt.
                map[parcel.readString()] = parcel.readValue(LocalDecisionContext::class.java.classLoader)
            }
            // The cast is unchecked, so a null key read from the parcel is kept as it is.
            @Suppress("UNCHECKED_CAST")
            return LocalDecisionContext(map as MutableMap<String, Any?>)
        }

        override fun newArray(size: Int): Array<LocalDecisionContext?> {
            return arrayOfNulls(size)
        }
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalDecisionContext?> = Creator()

        fun create(properties: Map<String, Any?>) : LocalDecisionContext = LocalDecisionContext(properties.toMutableMap())
    }
}
