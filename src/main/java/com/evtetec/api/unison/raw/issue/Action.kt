/*
 * An issue action with required invocation, direction and action strings.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    val invocation: String,
    val direction: String,
    val action: String
)
