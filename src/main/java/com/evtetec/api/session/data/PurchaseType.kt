/*
 * Purchase kinds, which Moshi reads and writes as "subscription" or "one_time_purchase".
 */
package com.evtetec.api.session.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PurchaseType {
    @Json(name = "subscription") SUBSCRIPTION,
    @Json(name = "one_time_purchase") ONE_TIME_PURCHASE;
}
