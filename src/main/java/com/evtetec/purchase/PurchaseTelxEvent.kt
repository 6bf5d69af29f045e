/*
 * A purchase event with optional sku, currency, date, billing period and order id; price defaults
 * to 0.0.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class PurchaseTelxEvent(
    val sku: String? = null,
    val currency: String? = null,
    val price: Double = 0.0,
    val date: String? = null,
    val variant: BillingPeriod? = null,
    val orderId: String? = null
) : TelxEvent
