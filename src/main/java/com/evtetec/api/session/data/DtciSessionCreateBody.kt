/*
 * Session create request holding an account and an audience string.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSessionCreateBody(
    val account: DtciSessionAccount,
    val audience: String = "DTCI_JWT_V1"
)
