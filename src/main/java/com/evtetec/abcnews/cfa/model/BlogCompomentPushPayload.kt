/*
 * Push payload holding one action string under JSON key "a".
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogCompomentPushPayload(@Json(name = "a") val action: String)
