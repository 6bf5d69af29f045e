/*
 * A product event with optional sku, currency and billing period; price defaults to 0.0.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class ProductTelxEvent(
    val sku: String? = null,
    val currency: String? = null,
    val price: Double = 0.0,
    val variant: BillingPeriod? = null
) : TelxEvent
