/*
 * Assembles receiver metadata JSON from optional authorization and content API payloads and an
 * advertising map; "advertisingInfo" and "config" are always present, even when empty.
 */
package com.evtetec.media.player.chromecast.model

import org.json.JSONObject

@Suppress("unused")
data class ReceiverMetadata(
    val authorization: Authorization? = null,
    val contentApi: ContentApi? = null,
    val advertisingInfo: Map<String, Any> = emptyMap()
) {
    /**
     * Initialized after the constructor properties, so buildAdvertisingInfo already sees the map.
     */
    val json: JSONObject =
        JSONObject().apply {
            put("authorizationPayload", authorization?.json)
            put("contentApi", contentApi?.json)
            put("advertisingInfo", buildAdvertisingInfo())
            // end with an empty config object
            put("config", JSONObject())
        }

    /**
     * Copies each map entry into a new object, so an empty map yields {} rather than null.
     */
    fun buildAdvertisingInfo(): JSONObject {
        return JSONObject().apply {
            for ((key, value) in advertisingInfo) {
                put(key, value)
            }
        }
    }

    companion object
}
