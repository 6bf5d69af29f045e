/*
 * Wraps an HttpMethod that is read from and written to the JSON key type.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestTypeContainer(@Json(name = "type") val actual: HttpMethod)
