/*
 * PurchaseCreator rebuilds a Purchase from a Parcel by reading fields in the order
 * Purchase.writeToParcel writes them, and it is the CREATOR that Purchase exposes.
 */
package com.evtetec.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.purchase.BillingPeriod

class PurchaseCreator : Parcelable.Creator<Purchase> {
    override fun createFromParcel(parcel: Parcel): Purchase {
        // Every `!!` read throws if its string came back null. Only currencyCode may be null, and
        // variant is read only when its flag is nonzero.
        return Purchase(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else BillingPeriod.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<Purchase?> {
        return arrayOfNulls(size)
    }
}
