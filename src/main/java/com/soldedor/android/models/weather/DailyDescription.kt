/*
 * Carries nullable day and night text and makes it Parcelable, so instances can be written to an
 * Android Parcel and rebuilt from it.
 */
package com.soldedor.android.models.weather

import android.os.Parcel
import android.os.Parcelable

data class DailyDescription(
    var day: String? = "",
    var night: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(night)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DailyDescription> {
        override fun createFromParcel(parcel: Parcel): DailyDescription {
            // Reads the two strings in the order writeToParcel wrote them, day then night;
            // changing the order on only one side would swap the fields.
            return DailyDescription(
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<DailyDescription?> {
            return arrayOfNulls(size)
        }
    }

}
