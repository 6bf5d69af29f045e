/*
 * Moshi model of a required Size and TopLeft, both non-null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rectangle(
    val size: Size,
    val topLeft: TopLeft
)
