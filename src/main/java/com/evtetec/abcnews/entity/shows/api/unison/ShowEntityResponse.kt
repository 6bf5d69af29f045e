package com.evtetec.abcnews.entity.shows.api.unison

import com.squareup.moshi.JsonClass

/**
 * The show entity endpoint's answer: the show whose title heads the show page.
 */
@JsonClass(generateAdapter = true)
data class ShowEntityResponse(
    val show: Show
)

/**
 * A show as the show entity endpoint describes it.
 */
@JsonClass(generateAdapter = true)
data class Show(
    val id: String,
    val title: String
)
