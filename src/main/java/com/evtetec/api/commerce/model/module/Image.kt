/*
 * An image with its crops; missing crops default to empty, caption to null.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Image(
    val crops: List<Crop> = emptyList(),
    val accessibilityCaption: String? = null
) : Parcelable
