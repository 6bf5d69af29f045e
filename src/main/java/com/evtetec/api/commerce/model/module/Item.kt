/*
 * Holds a title and a subtitle, both required and non-null, and is Parcelable so it can be passed
 * through Android parcels.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Item(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String
) : Parcelable
