/*
 * Holds the optional inputs NonceFetcher turns into a PAL request and compares as its cache key.
 */
package com.evtetec.media.playbacksession.pal.model

data class NonceRequestData(
    val videoPlayerSize: Pair<Int, Int>? = null,
    val descriptionUrl: String? = null,
    val isAutoPlay: Boolean? = null,
    val ppid: String? = null,
    val isMute: Boolean? = null
)
