/*
 * Holds token fields and copies them into a JSONObject at construction, leaving out any that are
 * null.
 */
package com.evtetec.media.player.chromecast.model

import org.json.JSONObject

@Suppress("unused")
data class TokenInfo(
    val token: String? = null,
    val tokenType: String? = null,
    val resource: String? = null
) {
    val json: JSONObject = JSONObject().apply {
        put("token", token)
        put("tokenType", tokenType)
        put("resource", resource)
    }

    companion object
}
