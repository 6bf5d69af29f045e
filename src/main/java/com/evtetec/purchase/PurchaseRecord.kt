/*
 * An open base purchase record that holds a sku and an order id and writes them to a Parcel in
 * that order.
 */
package com.evtetec.purchase

import android.os.Parcel
import android.os.Parcelable

open class PurchaseRecord(private val sku: String, open val orderId: String) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Only sku and orderId are written. Because orderId is open, a subclass that overrides it has
     * its own value written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(orderId)
    }

    class PurchaseRecordCreator : Parcelable.Creator<PurchaseRecord> {
        override fun createFromParcel(parcel: Parcel): PurchaseRecord {
            // Always builds a plain PurchaseRecord, so a subclass parcelled through this creator
            // comes back as the base type. Each !! throws if that string is null.
            return PurchaseRecord(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PurchaseRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseRecord> = PurchaseRecordCreator()
    }
}
