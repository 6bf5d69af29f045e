/*
 * Pairs a group style with an optional item width and parcels both: the style as a nested
 * Parcelable, then a 0 or 1 flag followed, when 1, by the width's own fields.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

data class PrismContentConfiguration(
    val groupStyle: GroupStyle,
    val itemWidth: ItemWidth?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(groupStyle, flags)
        // A leading 0 marks an absent item width, 1 a present one
        if (itemWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itemWidth.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PrismContentConfiguration> {
        override fun createFromParcel(src: Parcel): PrismContentConfiguration {
            // Reads the style with this class's class loader and fails through !! on null; a flag
            // of 0 yields no width, and any other value reads an ItemWidth.
            return PrismContentConfiguration(
                src.readParcelable<GroupStyle>(PrismContentConfiguration::class.java.classLoader)!!,
                if (src.readInt() == 0) null else ItemWidth.createFromParcel(src)
            )
        }

        override fun newArray(size: Int): Array<PrismContentConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
