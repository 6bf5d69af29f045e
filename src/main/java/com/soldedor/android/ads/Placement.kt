/*
 * Placement is a Parcelable wrapper whose parcel form is only its ArticleDetails, written and read
 * through ArticleDetails' own parceling.
 */
package com.soldedor.android.ads

import android.os.Parcel
import android.os.Parcelable

data class Placement(
    var articledetails: ArticleDetails,
) : Parcelable {
    /**
     * Reads back exactly what writeToParcel writes, so the two must stay in step.
     */
    constructor(parcel: Parcel) : this(
        ArticleDetails.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        articledetails.writeToParcel(parcel, 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Placement> {
        override fun createFromParcel(parcel: Parcel): Placement = Placement(parcel)

        override fun newArray(size: Int): Array<Placement?> = arrayOfNulls(size)
    }
}
