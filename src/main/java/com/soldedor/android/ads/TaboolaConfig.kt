/*
 * Holds the ad settings (enabled flag, opt-out value, publisher, target type and placement) as a
 * Parcelable data class so they can be passed between Android components. The Parcel constructor
 * and writeToParcel must keep the same field order, and merge overwrites this instance in place
 * from another config.
 */
package com.soldedor.android.ads

import android.os.Parcel
import android.os.Parcelable

import com.soldedor.android.utils.StringUtils

data class TaboolaConfig(
    var enabled: Boolean = false,
    var userOptOut: String?,
    var publisher: String = StringUtils.EMPTY,
    var targetType: String = StringUtils.EMPTY,
    var placement: Placement = Placement(articledetails = ArticleDetails())
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; publisher and targetType use
     * !!, so a null string at either position throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        Placement.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Copies every field; placement is assigned by reference, so both configs then share one
     * Placement object.
     */
    fun merge(config: TaboolaConfig) {
        enabled = config.enabled
        userOptOut = config.userOptOut
        publisher = config.publisher
        targetType = config.targetType
        placement = config.placement
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeString(userOptOut)
        parcel.writeString(publisher)
        parcel.writeString(targetType)
        placement.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaboolaConfig> {
        override fun createFromParcel(parcel: Parcel): TaboolaConfig {
            return TaboolaConfig(parcel)
        }

        override fun newArray(size: Int): Array<TaboolaConfig?> {
            return arrayOfNulls(size)
        }
    }
}
