/*
 * Carries a precipitation chance, a type and three amounts, and makes them Parcelable.
 * writeToParcel and createFromParcel walk the five fields in the same fixed order, and that order
 * alone decides which read value goes to which field.
 */
package com.soldedor.android.models.weather

import android.os.Parcel
import android.os.Parcelable

data class Precipitation(
    var maxPrecipitationChance: Float = 0f,
    var type: String? = "",
    var measurablePrecipitation: Float = 0f,
    var iceAccumulation: Float = 0f,
    var snowAccumulation: Float = 0f
) : Parcelable {

    /**
     * Only type is nullable, and writeString and readString carry null directly, so no field here
     * needs a presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(maxPrecipitationChance)
        parcel.writeString(type)
        parcel.writeFloat(measurablePrecipitation)
        parcel.writeFloat(iceAccumulation)
        parcel.writeFloat(snowAccumulation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Precipitation> {
        override fun createFromParcel(parcel: Parcel): Precipitation {
            // Reads float, string, float, float, float in constructor order to match
            // writeToParcel; reordering fields on one side alone would shift every later value.
            return Precipitation(
                parcel.readFloat(),
                parcel.readString(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat())
        }

        override fun newArray(size: Int): Array<Precipitation?> {
            return arrayOfNulls(size)
        }
    }

}
