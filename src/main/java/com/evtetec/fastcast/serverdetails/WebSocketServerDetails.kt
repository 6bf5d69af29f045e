/*
 * Server connection details parsed from JSON: address, secure port and token.
 */
package com.evtetec.fastcast.serverdetails

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSocketServerDetails(
    val ip: String,
    val securePort: Int,
    val token: String)
