/*
 * A parcelable ad card describing one display option and which option is currently selected.
 * writeToParcel writes the fields in a fixed order and the nested creator reads them back in that
 * same order, so any change to one side must be mirrored in the other.
 */
package com.evtetec.componentfeed.displayOptions

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.model.core.DisplayLayout
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

class DisplayOptionItem(
    override val id: String,
    val displayOption: DisplayLayout,
    val selectedDisplayOption: DisplayLayout,
    val target: String,
    override val tags: List<String> = listOf(),
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Enums travel by name and are restored with valueOf, so renaming a DisplayLayout constant
        // breaks parcels written with the old name.
        dest.writeString(displayOption.name)
        dest.writeString(selectedDisplayOption.name)
        dest.writeString(target)
        dest.writeStringList(tags)
        // The context map is written as a count followed by key and value pairs; an empty map
        // writes just 0.
        dest.writeInt(context.size)
        context.entries.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeParcelable(updates, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayOptionItem> = DisplayOptionItemCreator()
    }

    class DisplayOptionItemCreator : Parcelable.Creator<DisplayOptionItem> {
        override fun createFromParcel(parcel: Parcel): DisplayOptionItem {
            // Each non-null assertion throws if that string or the tag list reads back as null.
            val id = parcel.readString()!!
            val displayOption = DisplayLayout.valueOf(parcel.readString()!!)
            val selectedDisplayOption = DisplayLayout.valueOf(parcel.readString()!!)
            val target = parcel.readString()!!
            val tags = parcel.createStringArrayList()!!

            val contextSize = parcel.readInt()
            val map = mutableMapOf<String?, String?>()
            repeat(contextSize) {
                // Key is read before value, matching the write order; a count of 2 reads four
                // strings.
                map[parcel.readString()] = parcel.readString()
            }
            val updates = parcel.readParcelable<FastcastMessage>(DisplayOptionItem::class.java.classLoader)

            @Suppress("UNCHECKED_CAST")
            return DisplayOptionItem(
                id,
                displayOption,
                selectedDisplayOption,
                target,
                tags,
                map as Map<String, String>,
                updates
            )
        }

        override fun newArray(size: Int): Array<DisplayOptionItem?> {
            return arrayOfNulls(size)
        }
    }

}
