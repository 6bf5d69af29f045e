/*
 * Holds a SKU's value string and its list of upgrades strings, both required.
 */
package com.evtetec.api.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sku(
    @Json(name = "value") val value: String,
    @Json(name = "upgrades") val upgrades: List<String>,
)
