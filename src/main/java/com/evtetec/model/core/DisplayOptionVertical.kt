/*
 * Pairs a display text with a DisplayLayout and makes the pair Parcelable, with equality over both
 * fields. writeToParcel writes the text first and then the layout's enum name. The creator reads
 * them back in that same order and maps the name to a constant with valueOf.
 */
package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

class DisplayOptionVertical(val text: String, val value: DisplayLayout) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayOptionVertical) return false

        if (text != other.text) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "DisplayOptionVertical(text=$text, value=$value)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value.name)
    }

    class DisplayOptionVerticalCreator : Parcelable.Creator<DisplayOptionVertical> {
        /**
         * Reads must follow the write order. A null string fails the !! check, and a name with no
         * matching constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): DisplayOptionVertical {
            return DisplayOptionVertical(
                text = parcel.readString()!!,
                value = DisplayLayout.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DisplayOptionVertical?> {
            return Array(size) { null }
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<DisplayOptionVertical> = DisplayOptionVerticalCreator()
    }
}
