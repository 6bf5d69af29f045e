/*
 * Describes a span of label text by start and length, both required, plus an optional url, style
 * and value that may each be null.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class LabelDecoration(
    @Json(name = "start")
    val start: Int,
    @Json(name = "length")
    val length: Int,
    @Json(name = "url")
    val url: String?,
    @Json(name = "style")
    val style: String?,
    @Json(name = "value")
    val value: String?
) : Parcelable
