/*
 * Register request: the JWT is serialized as dtci_jwt, plus an optional receipts list.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSessionRegisterBody(
    @Json(name = "dtci_jwt") val dtciJwt: String,
    val receipts: List<DtciSessionReceipt>?
)
