/*
 * Component data carrying only a non-null title, read by Moshi.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Empty(
    val title: String
)
