/*
 * Response body wrapping a single non-null topic, read by Moshi.
 */
package com.evtetec.api.unison.entity.topic

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicEntityResponse(
    val topic: Topic
)
