package com.evtetec.fastcast.messages.incoming

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This class represents a message received from the server.
 */
@JsonClass(generateAdapter = true)
data class ServerMessage(
    @Json(name = "op")
    val operation: Operation,
    @Json(name = "rc")
    val responseCode: Int?,
    @Json(name = "sid")
    val sessionId: String?,
    @Json(name = "mid")
    val messageId: Long?,
    @Json(name = "tc")
    val topic: String?,
    @Json(name = "pl")
    val payload: String?,
    @Json(name = "hbi")
    val heartbeatTimeoutSeconds: Long?,
)
