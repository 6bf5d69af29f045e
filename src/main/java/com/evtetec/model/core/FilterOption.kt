/*
 * Parcelable filter choices. A Group holds an optional title and a list of CheckBox entries, and
 * each CheckBox holds text, value and queryName strings. Group writes its title, then the option
 * count, then each option's fields inline, and its Parcel constructor reads them back in that same
 * order, so the two sides must change together.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

sealed class FilterOption : Parcelable {
    data class Group(
        val title: String? = null,
        val options: List<CheckBox>
    ) : FilterOption() {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            mutableListOf<CheckBox>().apply {
                // Reads exactly as many checkboxes as the count written before them; a wrong count
                // shifts every later read.
                repeat(parcel.readInt()) { add(CheckBox.CREATOR.createFromParcel(parcel)) }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Group> {
            override fun createFromParcel(parcel: Parcel): Group {
                return Group(parcel)
            }

            override fun newArray(size: Int): Array<Group?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CheckBox(val text: String, val value: String, val queryName: String) : FilterOption() {
        /**
         * Reads text, value, queryName in write order; each uses !!, so a null string throws.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(value)
            parcel.writeString(queryName)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Same as value; SelectableOption uses it as its label.
         */
        val raw get() = value

        companion object CREATOR : Parcelable.Creator<CheckBox> {
            override fun createFromParcel(parcel: Parcel): CheckBox = CheckBox(parcel)
            override fun newArray(size: Int): Array<CheckBox?> = arrayOfNulls(size)
        }
    }
}
