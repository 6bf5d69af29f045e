/*
 * A checkout event with optional sku, currency and billing period; price defaults to 0.0 when
 * omitted.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

data class CheckoutTelxEvent(
    val sku: String? = null,
    val currency: String? = null,
    val price: Double = 0.0,
    val variant: BillingPeriod? = null
) : TelxEvent
