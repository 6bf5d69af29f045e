/*
 * Outgoing connect request, which Moshi writes as an object whose "op" key defaults to CONNECT.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectMessage(
    @Json(name = "op")
    val operation: Operation = Operation.CONNECT
)
