/*
 * Carries a single integer height as a JSON model that can also travel through Android parcels,
 * with SizeCreator reading back the one Int that writeToParcel writes.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Size(
        @Json(name = "height") val height: Int
) : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<Size> = SizeCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height)
    }
}

internal class SizeCreator : Parcelable.Creator<Size> {
    override fun createFromParcel(parcel: Parcel?): Size {
        // The !! fails on a null parcel.
        return Size(
                height = parcel!!.readInt())
    }

    override fun newArray(size: Int): Array<Size?> = arrayOfNulls(size)

}
