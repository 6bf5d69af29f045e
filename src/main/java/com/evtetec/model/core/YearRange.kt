/*
 * Year range with hand-written Parcelable support: writeToParcel writes min and then max, and
 * CREATOR reads them back in that same order.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class YearRange(val min: Int, val max: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<YearRange> {
        override fun createFromParcel(parcel: Parcel): YearRange {
            // Arguments are evaluated left to right, so min is read before max.
            return YearRange(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<YearRange?> {
            return arrayOfNulls(size)
        }
    }
}
