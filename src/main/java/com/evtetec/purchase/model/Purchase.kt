/*
 * Purchase holds one purchase's details and lets Android pass it between components as a
 * Parcelable. The constructor takes sku and orderId2 and hands both to PurchaseRecord, and orderId
 * returns orderId2. writeToParcel sets a fixed field order, and PurchaseCreator reads the fields
 * back in that same order, so a change to one must be made to the other.
 */
package com.evtetec.purchase.model

import android.os.Parcel
import android.os.Parcelable
import com.evtetec.purchase.BillingPeriod
import com.evtetec.purchase.PurchaseRecord

data class Purchase(
    private val sku: String,
    private val orderId2: String,
    private val price: Double,
    private val currencyCode: String?,
    private val date: String,
    val orderData: String,
    val signature: String,
    val subscription: Boolean,
    private val variant: BillingPeriod?,
    private val token: String,
    private val acknowledged: Boolean
) :
    PurchaseRecord(sku, orderId2) {

    override val orderId: String
        get() = orderId2

    override fun toString(): String {
        return "CuentoPurchase(sku=" + sku + ", orderId=" + orderId2 + ", price=" + price + ", currencyCode=" + currencyCode + ", date=" + date + ", order=" + orderData + ", signature=" + signature + ", subscription=" + subscription + ", variant=" + variant + ", token=" + token + ", acknowledged=" + acknowledged + ")"
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false. currencyCode may be null and goes
     * straight to writeString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(sku)
        writeString(orderId2)
        writeDouble(price)
        writeString(currencyCode)
        writeString(date)
        writeString(orderData)
        writeString(signature)
        writeInt(if (subscription) 1 else 0)
        // variant gets an int flag first (0 means null, 1 means a name follows), so a reader knows
        // whether to read a string.
        if (variant == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(variant.name)
        }
        writeString(token)
        writeInt(if (acknowledged) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Purchase> = PurchaseCreator()
    }
}
