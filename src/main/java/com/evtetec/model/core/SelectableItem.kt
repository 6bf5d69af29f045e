/*
 * Parcelable selection state. A SelectableGroup holds an optional title and SelectableOption
 * entries, and each option wraps a FilterOption.CheckBox plus a selected flag. Both kinds expose a
 * label: a group uses its title or its joined option labels, and an option uses its checkbox's raw
 * value. The parcel layout matches FilterOption's: the count comes before the options, and each
 * option's three strings come before its int flag.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

sealed class SelectableItem : Parcelable {
    abstract val label: String

    data class SelectableGroup(val title: String?, val options: List<SelectableOption>) : SelectableItem() {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            mutableListOf<SelectableOption>().apply {
                // Each option read consumes three strings and one int, matching what
                // SelectableOption.writeToParcel writes.
                repeat(parcel.readInt()) { add(SelectableOption.CREATOR.createFromParcel(parcel)) }
            }
        )

        /**
         * Without a title, joins option labels with commas: options valued "a" and "b" give "a,b",
         * and no options give an empty string.
         */
        override val label: String
            get() = title ?: options.joinToString(",") { it.label }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun toString(): String = "Group(title=$title, options=$options)"

        companion object CREATOR : Parcelable.Creator<SelectableGroup> {
            override fun createFromParcel(parcel: Parcel): SelectableGroup {
                return SelectableGroup(parcel)
            }

            override fun newArray(size: Int): Array<SelectableGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SelectableOption(val data: FilterOption.CheckBox, val selected: Boolean = false) : SelectableItem() {
        /**
         * Reads the checkbox strings first, then the flag; any nonzero int counts as selected.
         */
        constructor(parcel: Parcel) : this(FilterOption.CheckBox.createFromParcel(parcel), parcel.readInt() != 0)

        override val label: String
            get() = data.raw

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            data.writeToParcel(parcel, flags)
            // Writes 1 or 0, since the flag goes into the parcel as an int.
            parcel.writeInt(if (selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Prints as "CheckBox", as the group prints as "Group", not by class name.
         */
        override fun toString(): String = "CheckBox(data=$data, selected=$selected)"

        companion object CREATOR : Parcelable.Creator<SelectableOption> {
            override fun createFromParcel(parcel: Parcel): SelectableOption {
                return SelectableOption(parcel)
            }

            override fun newArray(size: Int): Array<SelectableOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
