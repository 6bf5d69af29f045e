package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

/**
 * One tappable area of a print page: rectangle places it on the page, actions say what a gesture
 * on it does.
 */
@JsonClass(generateAdapter = true)
data class Panel(
    val id: Int,
    val masking: String,
    val rectangle: Rectangle?,
    val actions: List<Action>?
)
