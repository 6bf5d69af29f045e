/*
 * Holds optional authorization fields and serializes them into a JSONObject, renaming providerName
 * to "provider" and authType to "authenticationType", and nesting the token's JSON under
 * "customData".
 */
package com.evtetec.media.player.chromecast.model

import org.json.JSONObject

@Suppress("unused")
data class Authorization(
    val accountId: String? = null,
    val providerName: String? = null,
    val authType: String? = null,
    val tokenInfo: TokenInfo? = null
) {
    /**
     * Built once at construction and left out of equals and copy, which rebuild it from the
     * constructor values; put with a null value leaves that key out.
     */
    val json: JSONObject =
        JSONObject().apply {
            put("accountId", accountId)
            put("provider", providerName)
            put("authenticationType", authType)
            put("customData", tokenInfo?.json)
        }

    companion object
}
