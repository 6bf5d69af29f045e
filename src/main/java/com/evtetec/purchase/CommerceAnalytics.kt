/*
 * Holds commerce analytics values and writes them to, and reads them back from, an Android Parcel.
 * writeToParcel and createFromParcel must keep the same field order: two strings, the optional
 * meter count, the status name, the optional map, then the logged-in flag. Changing the order on
 * one side alone makes every later read pick up the wrong value.
 */
package com.evtetec.purchase

import android.os.Parcel
import android.os.Parcelable

data class CommerceAnalytics(
    val startLocation: String,
    val type: String,
    val meterRemaining: Int?,
    val editorialExclusive: SubscriberStatus,
    val customData: Map<String, String>?,
    val loggedIn: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startLocation)
        dest.writeString(type)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (meterRemaining == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1).also { dest.writeInt(meterRemaining) }
        }
        // The reader passes this name to SubscriberStatus.valueOf, which throws if no constant has
        // that name.
        dest.writeString(editorialExclusive.name)
        if (customData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1).also {
                // The entry count goes first so the reader knows how many key/value pairs follow.
                // An empty map writes 1 then 0 and reads back as an empty map, not null.
                dest.writeInt(customData.size)
                customData.forEach { entry ->
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
            }
        }
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (loggedIn) 1 else 0)
    }

    class CommerceAnalyticsCreator : Parcelable.Creator<CommerceAnalytics> {
        override fun createFromParcel(parcel: Parcel): CommerceAnalytics {
            // Kotlin evaluates arguments left to right, so the reads happen in the same order as
            // the writes in writeToParcel. Each !! throws if a null string was read.
            return CommerceAnalytics(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0)
                    null
                else
                    parcel.readInt(),
                SubscriberStatus.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0)
                    null
                else
                    mutableMapOf<String, String>().also { map ->
                        (0 until parcel.readInt()).forEach { _ ->
                            map[parcel.readString()!!] = parcel.readString()!!
                        }
                    },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommerceAnalytics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceAnalytics> = CommerceAnalyticsCreator()
    }
}
