package com.evtetec.media.player.ads.heartbeats

import com.squareup.moshi.JsonClass

/**
 * A heartbeat transition between two pieces of content: the content that ended ([from]) and the
 * one that starts ([to]). Read by TransitionJsonAdapter from the transition PRIV frames.
 */
@JsonClass(generateAdapter = true)
data class Transition(
    val from: ContentInfo,
    val to: ContentInfo
)
