package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One crop of an image: name is its aspect ratio (e.g. "16x9"), url where it is served.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Crop(
    val name: String?,
    val url: String?
) : Parcelable
