/*
 * Holds an identifier, title and SKU plus an optional subtitle and promo, and moves them through
 * an Android parcel as five strings in a fixed order.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleItem(
        val identifier: String,
        val title: String,
        val sku: String,
        val subtitle: String? = null,
        val promo: String? = null
) : Parcelable {

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<ToggleItem> = ToggleItemCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(identifier)
        dest.writeString(title)
        dest.writeString(sku)
        dest.writeString(subtitle)
        dest.writeString(promo)
    }
}

internal class ToggleItemCreator : Parcelable.Creator<ToggleItem> {
    override fun createFromParcel(parcel: Parcel?): ToggleItem {
        // Reads the strings in the exact order writeToParcel writes them; the !! on the first
        // three fails if their slot holds null, while subtitle and promo may come back null.
        return ToggleItem(
                identifier = parcel!!.readString()!!,
                title = parcel.readString()!!,
                sku = parcel.readString()!!,
                subtitle = parcel.readString(),
                promo = parcel.readString())
    }

    override fun newArray(size: Int): Array<ToggleItem?> = arrayOfNulls(size)

}
