package com.evtetec.commerce.container.view.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.IntRange

/**
 * Metadata about the Header view of a commerce container.
 * @param pages The number of pages rendered in the header view.
 * @param imageUrl url for the background image displayed in the header.
 * @param dismissible true if this header can be dismissed.
 * @param imageResource image resource for the background image displayed in the header.
 * @param backgroundColorResource The color resource of the background
 */
data class Header constructor (
    @IntRange(from = 0) val pages: Int = 0,
    val imageUrl: String? = null,
    val dismissible: Boolean = false,
    val imageResource: String? = null,
    @ColorRes val backgroundColorResource: Int? = null
) : Parcelable {
    /**
     * Field order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pages)
        dest.writeString(imageUrl)
        // Written as 1 or 0. The reader treats any non-zero value as true.
        dest.writeInt(if (dismissible) 1 else 0)
        dest.writeString(imageResource)
        // A 0/1 presence flag precedes the colour, since writeInt cannot encode null.
        if (backgroundColorResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backgroundColorResource)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Header> {
        /**
         * Arguments are read positionally in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): Header {
            return Header(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
    }
}
