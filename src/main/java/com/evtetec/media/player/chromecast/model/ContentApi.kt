/*
 * Describes a content API source and type plus free-form parameters, flattened into a single
 * JSONObject.
 */
package com.evtetec.media.player.chromecast.model

import org.json.JSONObject

@Suppress("unused")
data class ContentApi(
    val source: String? = null,
    val type: String? = null,
    val additionalParams: Map<String, Any> = emptyMap()
) {
    val json: JSONObject =
        JSONObject().apply {
            put("apiSource", source)
            put("type", type)
            // Extra parameters are written last, so a map key such as "type" overwrites the field
            // value.
            for ((key, value) in additionalParams) {
                put(key, value)
            }
        }

    companion object
}
