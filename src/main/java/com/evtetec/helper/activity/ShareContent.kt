/*
 * Defines two kinds of share content that can travel in a Parcel: one wraps a Java class, the
 * other a string. Each case writes its single value, and its CREATOR reads that value back in the
 * same order and form.
 */
package com.evtetec.helper.activity

import android.os.Parcel
import android.os.Parcelable

sealed class ShareContent : Parcelable {
    /**
     * Share content type given by a [Class].
     */
    data class ClassContent(
        val value: Class<*>
    ) : ShareContent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The class object is written as a Serializable and read back with readSerializable
            // plus a cast to Class, so the write and read calls must stay paired.
            dest.writeSerializable(value)
        }

        override fun toString(): String = "Content(value=$value)"

        companion object CREATOR : Parcelable.Creator<ClassContent> {
            override fun createFromParcel(parcel: Parcel): ClassContent = ClassContent(
                value = parcel.readSerializable() as Class<*>
            )

            /**
             * arrayOfNulls returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<ClassContent?> = arrayOfNulls(size)
        }
    }

    /**
     * Share content type given by a custom string.
     */
    data class CustomContent(
        val value: String
    ) : ShareContent() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        override fun toString(): String = "Custom(value=$value)"

        companion object CREATOR : Parcelable.Creator<CustomContent> {
            /**
             * The non-null assertion matches writeString of a non-null value; a parcel holding a
             * null string would throw here.
             */
            override fun createFromParcel(parcel: Parcel): CustomContent = CustomContent(
                value = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<CustomContent?> = arrayOfNulls(size)
        }
    }
}
