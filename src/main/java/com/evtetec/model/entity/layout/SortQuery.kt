/*
 * Carries a named list of sort options across Android Parcel boundaries. writeToParcel writes the
 * name, then the option count, then each option as a nested Parcelable. SortQueryCreator reads
 * these back in that same order, so the two methods must change together.
 */
package com.evtetec.model.entity.layout

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.evtetec.model.core.SortOption2

@Immutable
data class SortQuery(
    private val queryName: String,
    val sortOptions: List<SortOption2>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Sorts(queryName=$queryName, sortOptions=$sortOptions)"
    }

    /**
     * Field order here is the format that createFromParcel reads. For example, two options write
     * the name, then 2, then the two options.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(queryName)
        parcel.writeInt(sortOptions.size)
        for (sortOption in sortOptions) {
            parcel.writeParcelable(sortOption, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortQuery> = SortQueryCreator()
    }

    class SortQueryCreator : Parcelable.Creator<SortQuery> {
        override fun createFromParcel(parcel: Parcel): SortQuery {
            val queryName = parcel.readString()!!
            val size = parcel.readInt()
            // Reads exactly size options with this class's loader, so a count of 0 gives an empty
            // list.
            val sortOptions = MutableList(size) {
                parcel.readParcelable<SortOption2>(SortQuery::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            return SortQuery(queryName, sortOptions as List<SortOption2>)
        }

        override fun newArray(size: Int): Array<SortQuery?> {
            return arrayOfNulls(size)
        }
    }
}
