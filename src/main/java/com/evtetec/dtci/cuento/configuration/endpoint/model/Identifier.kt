package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonClass

/**
 * The name an endpoint is looked up by.
 */
@JsonClass(generateAdapter = true)
data class Identifier(val name: String) {
    fun get(): String = name
}
