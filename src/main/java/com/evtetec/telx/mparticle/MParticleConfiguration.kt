/*
 * Holds one logout setting and implements Parcelable by hand so it can be passed in a Parcel.
 */
package com.evtetec.telx.mparticle

import android.os.Parcel
import android.os.Parcelable

data class MParticleConfiguration(
    val removeProfileOnLogOut: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the boolean as 1 or 0. createFromParcel reads back this single int, so the two
        // must change together.
        dest.writeInt(if (removeProfileOnLogOut) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MParticleConfiguration> = MParticleConfigurationCreator()

    }

    class MParticleConfigurationCreator : Parcelable.Creator<MParticleConfiguration> {

        override fun createFromParcel(parcel: Parcel): MParticleConfiguration {
            // Any nonzero int reads as true.
            return MParticleConfiguration(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MParticleConfiguration?> {
            return arrayOfNulls(size)
        }

    }

}
