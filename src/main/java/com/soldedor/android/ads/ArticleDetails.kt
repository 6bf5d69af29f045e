/*
 * Carries four mutable ad settings and flattens them into an Android Parcel and back through the
 * CREATOR companion.
 */
package com.soldedor.android.ads

import android.os.Parcel
import android.os.Parcelable
import com.soldedor.android.utils.StringUtils

/**
 * Data class to hold ads parameters.
 */
data class ArticleDetails(var enabled: Boolean = false,
                          var mode: String = StringUtils.EMPTY,
                          var pageType: String = StringUtils.EMPTY,
                          var placement: String = StringUtils.EMPTY): Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel reads back by position; reordering
     * either side would shift values into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(mode)
        dest.writeString(pageType)
        dest.writeString(placement)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<ArticleDetails> {

        /**
         * Any nonzero int becomes true, and a null string read back becomes StringUtils.EMPTY, so
         * the properties stay non-null.
         */
        override fun createFromParcel(source: Parcel): ArticleDetails {
            return ArticleDetails(source.readInt() != 0, // Enabled
                    source.readString() ?: StringUtils.EMPTY, // Mode
                    source.readString() ?: StringUtils.EMPTY, // PageType
                    source.readString() ?: StringUtils.EMPTY) // Placement
        }

        override fun newArray(size: Int): Array<ArticleDetails?> {
            return arrayOfNulls(size)
        }
    }
}
