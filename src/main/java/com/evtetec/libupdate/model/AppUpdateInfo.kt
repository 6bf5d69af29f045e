package com.evtetec.libupdate.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A model that describes an available app update
 * @property url The url of the update
 * @property type The [UpdateType] to use
 */
data class AppUpdateInfo(val url: String, val type: UpdateType) : Parcelable {
    /**
     * Writes the [url] and the name of the [type] into the [Parcel].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads these back in this same order, url first and then the type name.
        dest.writeString(url)
        dest.writeString(type.name)
    }

    /**
     * We aren't doing anything special here; all contents should already be accounted for in the [writeToParcel]
     * function, so no need to do anything extra.
     */
    override fun describeContents(): Int = 0

    /**
     * The [Creator] implementation for a [Parcelable]. This just recreates the object using the string-backed data.
     */
    class AppUpdateInfoCreator : Parcelable.Creator<AppUpdateInfo> {
        override fun createFromParcel(parcel: Parcel): AppUpdateInfo {
            // Both reads throw on a null string, and valueOf throws if the stored name matches no
            // UpdateType constant.
            return AppUpdateInfo(
                url = parcel.readString()!!,
                type = UpdateType.valueOf(parcel.readString()!!)
            )
        }
        override fun newArray(size: Int): Array<AppUpdateInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUpdateInfo> = AppUpdateInfoCreator()
    }
}
