package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The analytics block of a commerce screen; pageName names the screen for telemetry.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Analytics(
    val pageName: String?
) : Parcelable
