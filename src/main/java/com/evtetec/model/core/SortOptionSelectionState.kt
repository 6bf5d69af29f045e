/*
 * Parcelable wrapper marking a SortOption2 as selected or not.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

data class SortOptionSelectionState(
    val data: SortOption2,
    val selected: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the option inline with no class marker, so the reader must call SortOption2's
        // creator directly before reading the flag.
        data.writeToParcel(dest, flags)
        dest.writeInt(if (selected) 1 else 0)
    }

    class SortOptionSelectionStateCreator : Parcelable.Creator<SortOptionSelectionState> {
        override fun createFromParcel(parcel: Parcel): SortOptionSelectionState {
            return SortOptionSelectionState(
                SortOption2.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SortOptionSelectionState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR = SortOptionSelectionStateCreator()
    }
}
