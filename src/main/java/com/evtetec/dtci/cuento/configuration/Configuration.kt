/*
 * Parsed configuration holding the endpoint list, which is null when the JSON omits it.
 */
package com.evtetec.dtci.cuento.configuration

import com.evtetec.dtci.cuento.configuration.endpoint.model.Endpoint
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Configuration(
    val endpoints: List<Endpoint>?
)
