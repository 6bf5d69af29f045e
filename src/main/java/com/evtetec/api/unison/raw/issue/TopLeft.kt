/*
 * A point given by x and y, both optional and nullable.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopLeft(val x: Int?, val y: Int?)
