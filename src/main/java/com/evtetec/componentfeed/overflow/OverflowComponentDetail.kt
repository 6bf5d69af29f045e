/*
 * A card model for one overflow entry, made parcelable by hand. writeToParcel writes the fields in
 * a fixed order and CREATOR reads them back in exactly that order, so adding or reordering a field
 * means changing both together. Icon is a sealed pair of variants, and each one parcels only its
 * resource id. Which variant comes back depends on the class that writeParcelable records and
 * readParcelable resolves to the matching CREATOR.
 */
package com.evtetec.componentfeed.overflow

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

@StabilityInferred(parameters = 1)
data class OverflowComponentDetail(
    override val id: String,
    val uri: Uri,
    @StringRes
    val titleResourceId: Int,
    val icon: Icon,
    override val tags: List<String> = listOf(),
    val enabled: Boolean = true,
    @ColorRes
    val textColorOverride: Int? = null,
    override val context: Map<String, String> = mapOf(),
    override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), Parcelable {

    /**
     * Sealed, so the binder's when must handle every subclass. A new variant also needs its own
     * CREATOR.
     */
    sealed class Icon : Parcelable {
        class DrawableIcon(val resourceId: Int) : Icon() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DrawableIcon> = DrawableIconCreator()
            }

            override fun describeContents() = 0

            /**
             * Equal only for the same variant and the same resourceId. A DrawableIcon and a
             * DrawableWithProgressBarIcon with the same id are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DrawableIcon) return false

                if (resourceId != other.resourceId) return false

                return true
            }

            /**
             * Equal icons share a resourceId, so returning it keeps hashCode consistent with
             * equals.
             */
            override fun hashCode(): Int {
                return resourceId
            }

            override fun toString(): String {
                return "Drawable(resourceId=$resourceId)"
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(resourceId)
            }

            class DrawableIconCreator : Parcelable.Creator<DrawableIcon> {
                /**
                 * Reads back the single int that writeToParcel wrote.
                 */
                override fun createFromParcel(parcel: Parcel) = DrawableIcon(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<DrawableIcon>(size)
            }
        }

        class DrawableWithProgressBarIcon(val resourceId: Int) : Icon() {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DrawableWithProgressBarIcon> = DrawableWithProgressBarIconCreator()
            }

            override fun describeContents() = 0

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DrawableWithProgressBarIcon) return false

                if (resourceId != other.resourceId) return false

                return true
            }

            override fun hashCode(): Int {
                return resourceId
            }

            override fun toString(): String {
                return "DrawableWithProgressBar(resourceId=$resourceId)"
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(resourceId)
            }

            class DrawableWithProgressBarIconCreator : Parcelable.Creator<DrawableWithProgressBarIcon> {
                override fun createFromParcel(parcel: Parcel) = DrawableWithProgressBarIcon(parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<DrawableWithProgressBarIcon>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(uri, flags)
        dest.writeInt(titleResourceId)
        dest.writeParcelable(icon, flags)
        dest.writeStringList(tags)
        // The Boolean is written as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (enabled) 1 else 0)
        // Presence flag, followed by the value when present
        textColorOverride?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // The map is written as its size followed by alternating keys and values. For example,
        // {a=b} writes 1, "a", "b", and an empty map writes only 0.
        dest.writeInt(context.size)
        context.map {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        // updates may be null, and the reader reads it back without a non-null assertion.
        dest.writeParcelable(updates, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverflowComponentDetail> = object : Parcelable.Creator<OverflowComponentDetail> {
            // The cast is unchecked because readString returns nullable strings, which are treated
            // as non-null here.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = OverflowComponentDetail(
                id = parcel.readString()!!,
                uri = parcel.readParcelable<Uri>(OverflowComponentDetail::class.java.classLoader)!!,
                titleResourceId = parcel.readInt(),
                icon = parcel.readParcelable<Icon>(OverflowComponentDetail::class.java.classLoader)!!,
                tags = parcel.createStringArrayList()!!,
                enabled = parcel.readInt() != 0,
                textColorOverride = if (parcel.readInt() != 0) parcel.readInt() else null,
                context = (0 until parcel.readInt()).associate {
                    parcel.readString() to parcel.readString()
                } as Map<String, String>,
                updates = parcel.readParcelable(OverflowComponentDetail::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<OverflowComponentDetail>(size)
        }
    }
}
