/*
 * Wraps a Url under the JSON key components and passes resolve on to it.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlContainer(@Json(name = "components") val actual: Url){
    fun resolve(pathParams: Map<String, Any>) = actual.resolve(pathParams)
}
