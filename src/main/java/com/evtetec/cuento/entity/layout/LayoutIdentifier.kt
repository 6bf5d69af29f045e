/*
 * Identifies which layout to load, either by id or by search query. Both forms implement
 * Parcelable by hand so they can travel in Android parcels. Each subclass writes its fields in a
 * fixed order, and its nested creator reads them back in that same order. Each nullable field is
 * preceded by an int flag: 0 means null and 1 means a value follows.
 */
package com.evtetec.cuento.entity.layout

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.core.DisplayLayout

sealed class LayoutIdentifier : Parcelable {

    /**
     * The internal constructor limits direct construction to this module. The creator below can
     * still build instances because it lives in the same module.
     */
    data class IdLayoutIdentifier internal constructor(
        val id: String,
        private val displayOption: DisplayLayout? = null,
        val queryParams: Map<String, String>? = null
    ) : LayoutIdentifier() {

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<IdLayoutIdentifier> = IdParcelableCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            if (displayOption == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Stores the enum constant's name, which the creator turns back with valueOf. A
                // name that no longer matches a DisplayLayout constant makes restoring throw.
                dest.writeString(displayOption.name)
            }
            if (queryParams == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The count comes before the pairs so the reader knows how many strings follow.
                // For example, {a=1, b=2} writes 1, 2, "a", "1", "b", "2".
                dest.writeInt(queryParams.size)
                queryParams.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }
        }

        class IdParcelableCreator : Parcelable.Creator<IdLayoutIdentifier> {

            override fun createFromParcel(parcel: Parcel): IdLayoutIdentifier {
                return IdLayoutIdentifier(
                    id = parcel.readString()!!,
                    displayOption = if (parcel.readInt() == 0) null else DisplayLayout.valueOf(
                        parcel.readString()!!
                    ),
                    queryParams = if (parcel.readInt() == 0) null else {
                        val size = parcel.readInt()
                        // LinkedHashMap keeps the pairs in the order they were written. Each !!
                        // throws if a string reads back as null.
                        LinkedHashMap<String, String>(size).apply {
                            repeat(size) {
                                this[parcel.readString()!!] = parcel.readString()!!
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<IdLayoutIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class SearchLayoutIdentifier internal constructor(
        val query: String,
        private val autoCorrect: Boolean?
    ) : LayoutIdentifier() {

        companion object {

            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<SearchLayoutIdentifier> = SearchParcelableCreator()
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(query)
            if (autoCorrect == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // true is written as flag 1 then 1, false as flag 1 then 0, and null as a single
                // 0.
                dest.writeInt(if (autoCorrect) 1 else 0)
            }
        }

        class SearchParcelableCreator : Parcelable.Creator<SearchLayoutIdentifier> {

            override fun createFromParcel(parcel: Parcel): SearchLayoutIdentifier {
                return SearchLayoutIdentifier(
                    query = parcel.readString()!!,
                    autoCorrect = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SearchLayoutIdentifier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
