/*
 * Parcelable action bar entry holding a title and an action string, both defaulting to empty.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class ActionBarItem(val title: String = "", val action: String = "") : Parcelable {
    /**
     * Reads title then action, the same order writeToParcel writes them; a null string read here
     * throws.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(title)
        writeString(action)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ActionBarItem> {
        override fun createFromParcel(parcel: Parcel) = ActionBarItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ActionBarItem>(size)
    }
}
