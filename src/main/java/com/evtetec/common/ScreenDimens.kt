/*
 * Holds a screen width and height in pixels of int size, with value equality, a "WxH" string form
 * and Parcel support. The ints are written width first and read back in that order.
 */
package com.evtetec.common

import android.os.Parcel
import android.os.Parcelable

class ScreenDimens(
    private val width: Int,
    private val height: Int,
) : Parcelable {
    fun getWidth(): Int {
        return width
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenDimens) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        // Width 2 and height 3 give 31 * 2 + 3 = 65, so objects with equal fields get equal hash
        // codes.
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        // Width 1080 and height 1920 give "1080x1920".
        return "$width" + "x$height"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object CREATOR : Parcelable.Creator<ScreenDimens> {
        override fun createFromParcel(parcel: Parcel): ScreenDimens {
            // Kotlin evaluates arguments left to right, so the first int read becomes the width,
            // as it was written.
            return ScreenDimens(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ScreenDimens?> {
            return arrayOfNulls(size)
        }
    }
}
