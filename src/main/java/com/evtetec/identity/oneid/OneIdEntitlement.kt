/*
 * Moshi model for one entitlement: a required source name and an optional numeric ID.
 */
package com.evtetec.identity.oneid

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OneIdEntitlement(
    val sourceName: String,
    val id: Long?
)
