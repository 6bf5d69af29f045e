/*
 * Parcelable pair of PartialDate bounds, min and max. Each bound goes through writeParcelable,
 * which stores its class, so the matching subtype's CREATOR rebuilds it on read.
 */
package com.evtetec.model.core

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FilterDateRange<out T: PartialDate>(
    val min: T,
    val max: T
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Order matters: createFromParcel reads min first, then max.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(min, flags)
        dest.writeParcelable(max, flags)
    }

    class FilterDateRangeCreator : Parcelable.Creator<FilterDateRange<*>> {
        override fun createFromParcel(parcel: Parcel): FilterDateRange<*> {
            // The type parameter is erased on read, so the result is typed as PartialDate; a null
            // bound in the parcel throws through !!.
            return FilterDateRange<PartialDate>(
                parcel.readParcelable(FilterDateRange::class.java.classLoader)!!,
                parcel.readParcelable(FilterDateRange::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<FilterDateRange<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = FilterDateRangeCreator()
    }
}
