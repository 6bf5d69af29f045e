/*
 * Podcast show record with a required id and title, both strings.
 */
package com.evtetec.api.unison.entity.podcast

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PodcastShow(
    val id: String,
    val title: String
)
