/*
 * Base payload for topic requests, serialized as "tc", "sid" and "op"; it is open so that
 * subclasses can fix the operation.
 */
package com.evtetec.fastcast.messages.outgoing

import com.evtetec.fastcast.messages.Operation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class SimpleTopicMessage(
    @Json(name = "tc")
    val topic: String,
    @Json(name = "sid")
    val sessionId: String,
    @Json(name = "op")
    val operation: Operation)
