/*
 * Session body carrying one non-null token string, read by Moshi.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSession(
    val token: String
)
