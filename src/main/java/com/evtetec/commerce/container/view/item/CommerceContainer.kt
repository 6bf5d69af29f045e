package com.evtetec.commerce.container.view.item

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import com.evtetec.commerce.screen.view.Screen
import com.evtetec.purchase.CommerceAnalytics

/**
 * Class containing all information required to display a commerce container.
 *
 * @param screens A list of [Screen] in this container. Every screen id must be unique.
 * @param tableOfContents a map of screen id to index for all screens in this container. Every
 *      screen id must be present in this map.
 * @param defaultScreenId the id of the default [Screen]; defaults to the first key of [tableOfContents].
 * @param header metadata about the header to be displayed.
 * @param backgroundImageUrl The url of the background image
 * @param backgroundColorResource The color resource of the background
 * @param decisions Decision data attached to this container.
 * @param analytics analytics data for this container
 * @param refreshEntitlementsOnDismissal determines whether entitlements are refreshed after dismissal.
 */
data class CommerceContainer constructor(
    val screens: List<Screen> = emptyList(),
    val tableOfContents: Map<String, Int> = screens.mapIndexed { index, screen ->
        screen.id to index
    }.toMap(),
    val defaultScreenId: String? = tableOfContents.keys.firstOrNull(),
    val header: Header? = Header(tableOfContents.values.distinct().size),
    val backgroundImageUrl: String? = null,
    @ColorRes val backgroundColorResource: Int? = null,
    val decisions: List<Decision<CommerceContainer>> = emptyList(),
    val analytics: CommerceAnalytics? = null,
    val refreshEntitlementsOnDismissal: Boolean = false
) : Parcelable {

    // Duplicate ids or ids missing from the TOC throw IllegalArgumentException. Extra TOC keys are
    // allowed, and index values are not checked against screens.
    init {
        require(screens.distinctBy { screen -> screen.id }.size == screens.size) {
            "All screens must have unique ids"
        }
        require(tableOfContents.keys.containsAll(screens.map { screen -> screen.id })) {
            "All screen ids must be in the TOC"
        }
    }

    // Write order must match createFromParcel exactly. Changing one side without the other
    // corrupts every later field.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each collection is preceded by its count so the reader knows how many entries to read.
        dest.writeInt(screens.size)
        screens.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(tableOfContents.size)
        tableOfContents.entries.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeInt(value)
        }
        dest.writeString(defaultScreenId)
        // Nullable non-string values get a 0/1 presence flag first. writeString encodes null by
        // itself.
        if (header == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            header.writeToParcel(dest, flags)
        }
        dest.writeString(backgroundImageUrl)
        if (backgroundColorResource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(backgroundColorResource)
        }
        dest.writeInt(decisions.size)
        // writeParcelable records each element's class, so reading needs a class loader.
        decisions.forEach { dest.writeParcelable(it, flags) }
        dest.writeParcelable(analytics, flags)
        dest.writeInt(if (refreshEntitlementsOnDismissal) 1 else 0)
    }

    // 0 means no file descriptors are carried.
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CommerceContainer> {
        override fun createFromParcel(parcel: Parcel): CommerceContainer {
            // All fields are passed explicitly, so the defaults are never recomputed. A null
            // defaultScreenId or header stays null.
            return CommerceContainer(
                mutableListOf<Screen>().apply {
                    // Screens are written without a class name, so they are read straight through
                    // Screen.CREATOR.
                    repeat(parcel.readInt()) { add(Screen.CREATOR.createFromParcel(parcel)) }
                },
                mutableMapOf<String, Int>().apply {
                    // Keys are never null because they were written from map keys. mutableMapOf
                    // keeps the written order.
                    repeat(parcel.readInt()) { put(parcel.readString()!!, parcel.readInt()) }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Header.CREATOR.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                mutableListOf<Decision<CommerceContainer>>().apply {
                    repeat(parcel.readInt()) {
                        // Elements were non-null when written, so a null here means the parcel is
                        // out of step.
                        add(parcel.readParcelable(CommerceContainer::class.java.classLoader)!!)
                    }
                },
                parcel.readParcelable<CommerceAnalytics>(CommerceContainer::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CommerceContainer?> = arrayOfNulls(size)
    }
}
