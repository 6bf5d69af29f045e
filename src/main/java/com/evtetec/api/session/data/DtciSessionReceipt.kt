/*
 * Receipt with an issuer, defaulting to "google", and purchase details.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSessionReceipt(
    val issuer: String = "google",
    val detail: DtciSessionReceiptDetail
)
