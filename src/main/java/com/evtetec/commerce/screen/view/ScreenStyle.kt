/*
 * Lists the three ways a screen can be presented. Each style is written to a Parcel as its
 * constant name and restored by name.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

enum class ScreenStyle : Parcelable {
    REGULAR,
    BOTTOM_SHEET,
    EMBEDDED;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    internal companion object CREATOR : Parcelable.Creator<ScreenStyle> {
        override fun createFromParcel(parcel: Parcel): ScreenStyle {
            // A name that matches no constant makes valueOf throw IllegalArgumentException.
            return ScreenStyle.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScreenStyle?> {
            return arrayOfNulls(size)
        }
    }
}
