/*
 * Models one overflow menu item as a data class based on an ad card, with a hand-written
 * Parcelable form. writeToParcel and createFromParcel rely on one fixed field order, so adding or
 * reordering a field means changing both together. The context map is sent as a count followed by
 * its key and value pairs.
 */
package com.evtetec.media.video.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evtetec.model.core.FastcastMessage
import com.evtetec.prism.card.Card2

/**
 * The data model to represent a video player overflow menu item.
 * @property [uri] is an item's destination which data binder utilizes to route the item selection.
 * @property [icon] is the resource id of the Drawable that represents the overflow menu item.
 */
data class VideoPlayerOverflowComponent(
        override val id: String,
        val uri: Uri,
        @StringRes val titleResourceId: Int,
        @DrawableRes val icon: Int,
        override val tags: List<String> = listOf(),
        override val context: Map<String, String> = mapOf(),
        override val updates: FastcastMessage? = null
) : Card2.AdCard.AdCardBase(), Parcelable {

    /**
     * The order is id, uri, title resource, icon, tags, context size, each key then its value, and
     * updates. For the context {"a": "1"}, the map part is written as 1, "a", "1". A null updates
     * is written as a null marker and reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeParcelable(this.uri, flags)
        dest.writeInt(this.titleResourceId)
        dest.writeInt(this.icon)
        dest.writeStringList(this.tags)
        dest.writeInt(this.context.size)
        this.context.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeParcelable(this.updates, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayerOverflowComponent> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerOverflowComponent {
            val id: String? = parcel.readString()
            val uri: Uri? = parcel.readParcelable(VideoPlayerOverflowComponent::class.java.classLoader)
            val titleId: Int = parcel.readInt()
            val icon: Int = parcel.readInt()
            val tags: MutableList<String>? = parcel.createStringArrayList()
            val size: Int = parcel.readInt()
            // The loop reads the key before the value, matching the write order, because Kotlin
            // evaluates the index before the assigned value.
            val context = mutableMapOf<String?, String?>()
            (0 until size).forEach { _ -> context[parcel.readString()] = parcel.readString() }
            val updates: FastcastMessage? = parcel.readParcelable(VideoPlayerOverflowComponent::class.java.classLoader)
            // id, uri and tags are read as nullable and asserted non-null here, so a parcel that
            // yields null for any of them throws at construction.
            return VideoPlayerOverflowComponent(id!!, uri!!, titleId, icon, tags!!, context as Map<String, String>, updates)
        }

        override fun newArray(size: Int): Array<VideoPlayerOverflowComponent?> {
            return arrayOfNulls(size)
        }
    }
}
