/*
 * Describes one screen as an id, a list of mixed Parcelable items, a header flag, an optional
 * background image, a style, a dismissible flag and a page name. All of it is written to a Parcel
 * in a fixed order and read back in that same order by the CREATOR.
 */
package com.evtetec.commerce.screen.view

import android.os.Parcel
import android.os.Parcelable

data class Screen internal constructor(
    val id: String,
    private val items: List<Parcelable>,
    private val containerHeader: Boolean,
    private val backgroundImage: BackgroundImage?,
    private val style: ScreenStyle,
    private val dismissible: Boolean,
    private val pageName: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(items.size)
        // writeParcelable stores each item's class name along with its data, so the list can mix
        // types. The reader resolves those names with Screen's class loader.
        items.forEach { dest.writeParcelable(it, flags) }
        // Booleans are stored as 1 or 0 and read back as nonzero means true.
        dest.writeInt(if (containerHeader) 1 else 0)
        if (backgroundImage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            backgroundImage.writeToParcel(dest, flags)
        }
        // The style is written inline as its name rather than through writeParcelable, so the
        // reader must call ScreenStyle.CREATOR at this exact position.
        style.writeToParcel(dest, flags)
        dest.writeInt(if (dismissible) 1 else 0)
        dest.writeString(pageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Screen> {
        override fun createFromParcel(parcel: Parcel): Screen {
            return Screen(
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<Parcelable>(size).apply {
                        repeat(size) {
                            add(parcel.readParcelable<Parcelable>(Screen::class.java.classLoader)!!)
                        }
                    }
                },
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    BackgroundImage.CREATOR.createFromParcel(parcel)
                },
                ScreenStyle.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Screen?> {
            return arrayOfNulls(size)
        }
    }
}
