/*
 * Holds URL parts and renders them with path parameters filled in.
 */
package com.evtetec.dtci.cuento.configuration.endpoint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Url(
    val scheme: String,
    val host: String,
    val path: String
) {
    fun resolve(pathParams: Map<String, Any>): String {
        return pathParams
            .entries
            .fold("$scheme://$host$path") { modifiedPath, (param, value) ->
                modifiedPath.replace(":$param", value.toString())
            }
    }
}
