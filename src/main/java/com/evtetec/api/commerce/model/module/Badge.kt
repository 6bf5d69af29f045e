/*
 * A badge read from JSON by Moshi and parcelable; all three fields may be null.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Badge(
    val type: String?,
    val icon: String?,
    val title: String?
) : Parcelable
