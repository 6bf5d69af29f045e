package com.evtetec.media.player.ads.heartbeats

/**
 * A heartbeat transition between two pieces of content: the content that ended ([from]) and the
 * one that starts ([to]). Read by TransitionJsonAdapter from the transition PRIV frames.
 */
data class Transition(
    val from: ContentInfo,
    val to: ContentInfo
)
