/*
 * Media record decoded by a Moshi-generated adapter. Every field is nullable or has a default, so
 * absent keys give null, zero duration or empty collections instead of failing.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(
    val id: String? = null,
    val title: String? = null,
    val source: MediaSource? = null,
    val description: String? = null,
    val duration: Int = 0,
    val language: String? = null,
    val type: String? = null,
    val entityType: String? = null,
    val streamType: String? = null,
    val tracking: Map<String, Map<String, Any>> = emptyMap(),
    val authenticationTypes: List<String> = emptyList(),
    val images: List<MediaImage> = emptyList(),
    val textTracks: List<TextTrack> = emptyList(),
    val advertisingInfo: MediaAdvertisingInfo? = null,
    val network: MediaNetwork? = null,
    val schedule: MediaSchedule? = null
)
