/*
 * Carries nullable day and night integers and makes them Parcelable. writeToParcel writes a flag
 * before each value and createFromParcel reads the same sequence back, so the two methods must
 * change together.
 */
package com.soldedor.android.models.weather

import android.os.Parcel
import android.os.Parcelable

data class DailyFeelsLike(
    var day: Int? = Int.MIN_VALUE,
    var night: Int? = Int.MIN_VALUE
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // Each nullable value is preceded by a presence flag
        day?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        night?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyFeelsLike> {
        override fun createFromParcel(parcel: Parcel): DailyFeelsLike {
            // Each argument reads a flag first and reads the value only if the flag is non-zero.
            // For day 5 and night null the parcel holds 1, 5, 0, which yields day 5 and night
            // null.
            return DailyFeelsLike(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<DailyFeelsLike?> {
            return arrayOfNulls(size)
        }
    }

}
