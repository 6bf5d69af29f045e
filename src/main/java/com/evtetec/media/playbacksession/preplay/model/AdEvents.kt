/*
 * Groups the tracking lists of an ad or ad break, one list of strings per event kind, read from
 * all-lowercase JSON keys; any list that is absent stays null.
 */
package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so an empty JSON object yields an instance whose ten lists are
 * all null.
 */
@JsonClass(generateAdapter = true)
data class AdEvents(
    val impressions: List<String>? = null,
    @Json(name = "firstquartiles") val firstQuartiles: List<String>? = null,
    @Json(name = "midpoints") val midPoints: List<String>? = null,
    @Json(name = "thirdquartiles") val thirdQuartiles: List<String>? = null,
    val completes: List<String>? = null,
    @Json(name = "clickthroughs") val clickThroughs: List<String>? = null,
    @Json(name = "acceptinvitationlinears") val acceptInvitationLinears: List<String>? = null,
    @Json(name = "closelinears") val closeLinears: List<String>? = null,
    @Json(name = "exitfullscreens") val exitFullScreens: List<String>? = null,
    @Json(name = "clicktrackings") val clickTrackings: List<String>? = null
)
