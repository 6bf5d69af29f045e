/*
 * One commerce action read from JSON by Moshi and carried in a Parcel; every field may be null.
 */
package com.evtetec.api.commerce.model.module

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Action(
    val identifier: String?,
    val type: String?,
    val invocation: String?,
    val title: String?,
    val action: String?,
    val icon: String?
) : Parcelable
