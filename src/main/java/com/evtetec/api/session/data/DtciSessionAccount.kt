/*
 * Holds an account id and its origin type for session requests.
 */
package com.evtetec.api.session.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DtciSessionAccount(
    val id: String,
    val origin: IdentifierType
)
