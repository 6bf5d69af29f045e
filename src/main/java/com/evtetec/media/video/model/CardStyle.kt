/*
 * Defines the two card styles, each with a display string, and makes them parcelable by constant
 * name.
 */
package com.evtetec.media.video.model

import android.os.Parcel
import android.os.Parcelable

enum class CardStyle(val stringValue: String) : Parcelable {
    CARD("Card"),
    IN_FOCUS("In Focus");

    /**
     * Writes the constant's name, not stringValue. createFromParcel restores it with valueOf, so a
     * null string fails the non-null assertion and an unknown name throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardStyle> {
        override fun createFromParcel(parcel: Parcel): CardStyle {
            return CardStyle.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CardStyle?> {
            return arrayOfNulls(size)
        }
    }

}
