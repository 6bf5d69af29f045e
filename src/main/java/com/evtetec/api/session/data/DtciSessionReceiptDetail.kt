/*
 * Purchase detail: order, signature and purchase type, all required.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSessionReceiptDetail(
    val order: String,
    val signature: String,
    val type: PurchaseType
)
