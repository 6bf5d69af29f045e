/*
 * Lists the places where a player can be shown, each with a readable label, and parcels the values
 * by constant name.
 */
package com.evtetec.media.video.model

import android.os.Parcel
import android.os.Parcelable

enum class PlayerLocation(val location: String) : Parcelable {
    //Human readable text for playbackLocation
    FULLSCREEN("Fullscreen"),
    EMBED("Embed"),
    PLAYLIST("Playlist"),
    INLINE("Inline"),
    FEATURE("Feature");

    /**
     * Writes the name rather than location, and createFromParcel restores it with valueOf. Both
     * sides therefore depend on the constant names, and a null string fails at the non-null
     * assertion.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlayerLocation> {
        override fun createFromParcel(parcel: Parcel): PlayerLocation {
            return PlayerLocation.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PlayerLocation?> {
            return arrayOfNulls(size)
        }
    }

}
