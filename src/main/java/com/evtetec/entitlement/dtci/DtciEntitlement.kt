/*
 * JSON model of one entitlement. Its code doubles as the inherited name, and the JSON key
 * payment_state maps to paymentState.
 */
package com.evtetec.entitlement.dtci

import com.evtetec.entitlement.NamedEntitlement
import com.evtetec.model.core.SortableDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciEntitlement(
    val expires: SortableDate,
    val code: String,
    val issuer: String,
    @Json(name = "payment_state") val paymentState: Int
): NamedEntitlement(code)
