/*
 * Pairs a default variant name with a list of conditional modules and flattens both into an
 * Android parcel: the string, then the count, then each module written in place by its own
 * writeToParcel.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Variant(
        val defaultVariant: String,
        val variantModules: List<ConditionalModule>
) : Parcelable {

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<Variant> = VariantCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultVariant)
        dest.writeInt(variantModules.size)
        variantModules.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}

internal class VariantCreator : Parcelable.Creator<Variant> {
    override fun createFromParcel(parcel: Parcel?): Variant {
        val defaultVariant = parcel?.readString()
        val list = mutableListOf<ConditionalModule>()
        // Reads back the count written by writeToParcel and rebuilds that many modules through
        // ConditionalModule.CREATOR, so both sides must agree on order.
        for (item in 0 until parcel!!.readInt()) {
            list += ConditionalModule.CREATOR.createFromParcel(parcel)
        }
        return Variant(
                defaultVariant = defaultVariant!!,
                variantModules = list)
    }

    override fun newArray(size: Int): Array<Variant?> = arrayOfNulls(size)
}
