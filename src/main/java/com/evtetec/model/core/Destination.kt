package com.evtetec.model.core

import android.os.Parcel
import android.os.Parcelable

/**
 * Delegate used to represent navigable destinations
 */
sealed class Destination: Parcelable {

  /**
   * [Destination] representing a feed destination that can be navigated
   * to using the URL specified
   *
   * @param url [String] value representing the URL to be associated with this [Destination]
   */
  class Feed constructor(val url:String): Destination() {
    override fun describeContents(): Int {
      return 0
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Feed) return false

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "Feed(url=$url)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(url)
    }

    /**
     * Parcelable requires a static field named CREATOR, and naming the companion CREATOR provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<Feed> {
      override fun createFromParcel(parcel: Parcel): Feed {
        // A missing string throws here instead of producing a Feed with a null url.
        return Feed(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<Feed?> {
        return arrayOfNulls(size)
      }
    }

  }

  /**
   * [Destination] representing an empty destination
   */
  class Empty2 private constructor(): Destination() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      // Writes a placeholder int that createFromParcel reads and discards, keeping parcel
      // positions aligned.
      dest.writeInt(1)
    }

    companion object CREATOR:Parcelable.Creator<Empty2> {
      override fun createFromParcel(parcel: Parcel): Empty2 {
        parcel.readInt()
        // Returns the shared EMPTY, so identity-based equals still holds after unparcelling.
        return EMPTY
      }

      override fun newArray(size: Int): Array<Empty2?> {
        return arrayOfNulls(size)
      }

      val EMPTY = Empty2()
    }
  }
}
