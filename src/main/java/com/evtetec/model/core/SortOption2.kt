/*
 * Parcelable sort choice pairing a display title with a value, written and read as two strings in
 * title, value order.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class SortOption2(
    val title: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun toString(): String = "SortOption(title=$title, value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(value)
    }

    class SortOptionCreator : Parcelable.Creator<SortOption2> {
        override fun createFromParcel(parcel: Parcel): SortOption2 {
            // Reads title then value in the order writeToParcel wrote them; !! throws if either
            // string comes back null from the parcel.
            return SortOption2(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SortOption2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = SortOptionCreator()
    }
}

/** The name some callers use for [SortOption2]. */
typealias SortOption = SortOption2
