/*
 * Holds a Parcelable sort choice with display text, sort value and sort name. It is written as
 * three strings and read back positionally in the same order.
 */
package com.evtetec.model.entity

import android.os.Parcel
import android.os.Parcelable

data class EntitySortItem(val text: String, val sortValue: String, val sortName: String): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    return "EntitySortItem(text=$text, sortValue=$sortValue, sortName=$sortName)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(text)
    writeString(sortValue)
    writeString(sortName)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<EntitySortItem> = EntitySortItemCreator()
  }

  class EntitySortItemCreator: Parcelable.Creator<EntitySortItem> {
    override fun createFromParcel(parcel: Parcel): EntitySortItem = with(parcel) {
      // The arguments are positional, so reordering the writeString calls would silently swap
      // fields, and each !! throws if a null string is read.
      EntitySortItem(
        readString()!!,
        readString()!!,
        readString()!!
      )
    }

    override fun newArray(size: Int): Array<EntitySortItem?> {
      return arrayOfNulls(size)
    }

  }
}
