/*
 * Describes how a group of items is laid out, as one of two parcelable variants, Linear and Grid,
 * each carrying an orientation and a layout type. Each variant writes both enum values to a Parcel
 * by name, and its CREATOR reads them back in the same order, so the writing and reading sides
 * must change together.
 */
package com.evtetec.model.prism

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable

@Immutable
sealed class GroupStyle : Parcelable {

    abstract val orientation: GroupOrientation
    abstract val type: GroupLayout

    enum class GroupLayout {
        LINEAR,
        GRID,
    }

    enum class GroupOrientation {
        VERTICAL,
        HORIZONTAL
    }

    /**
     * The type defaults to LINEAR, but a caller may pass GRID; the stored value, not the class, is
     * what gets written and restored.
     */
    @Immutable
    data class Linear(
        override val orientation: GroupOrientation,
        override val type: GroupLayout = GroupLayout.LINEAR,
    ) : GroupStyle(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orientation.name)
            out.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<Linear> {
            /**
             * Reads orientation and then type, matching writeToParcel; a null string fails the !!
             * check, and an unknown name makes valueOf throw IllegalArgumentException.
             */
            override fun createFromParcel(src: Parcel): Linear {
                return Linear(
                    GroupOrientation.valueOf(src.readString()!!),
                    GroupLayout.valueOf(src.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Linear?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Mirrors Linear, with GRID as the default type and the same two-string parcel order.
     */
    @Immutable
    data class Grid(
        override val orientation: GroupOrientation,
        override val type: GroupLayout = GroupLayout.GRID,
    ) : GroupStyle(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(orientation.name)
            out.writeString(type.name)
        }

        companion object CREATOR : Parcelable.Creator<Grid> {
            override fun createFromParcel(src: Parcel): Grid {
                return Grid(
                    GroupOrientation.valueOf(src.readString()!!),
                    GroupLayout.valueOf(src.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<Grid?> {
                return arrayOfNulls(size)
            }
        }
    }
}
