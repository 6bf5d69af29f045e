package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Basic endpoint model that is used to form a request.
 */
@JsonClass(generateAdapter = true)
data class Endpoint(
    val identifier: Identifier,
    @Json(name = "urlContainer")
    val url: UrlContainer,
    val requestType: RequestTypeContainer,
    val authRequired: Boolean,
    val idempotent: Boolean
)
