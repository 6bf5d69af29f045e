/*
 * Holds an item width as a number plus its unit, and moves it through a Parcel as a float followed
 * by the unit's enum name.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable

data class ItemWidth(
    val value: Float,
    val unit: ItemWidthUnit
) : Parcelable {
    enum class ItemWidthUnit {
        COLUMNS,
        DP,
        PERCENTAGE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(value)
        out.writeString(unit.name)
    }

    companion object CREATOR : Parcelable.Creator<ItemWidth> {
        /**
         * Reads in the write order, float and then unit name; a missing or unknown unit name makes
         * this throw.
         */
        override fun createFromParcel(src: Parcel): ItemWidth {
            return ItemWidth(src.readFloat(), ItemWidthUnit.valueOf(src.readString()!!))
        }

        override fun newArray(size: Int): Array<ItemWidth?> {
            return arrayOfNulls(size)
        }
    }
}

/** The name some callers use for [ItemWidth]. */
typealias ItemWidth2 = ItemWidth
