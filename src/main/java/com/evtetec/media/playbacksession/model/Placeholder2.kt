package com.evtetec.media.playbacksession.model

/**
 * Location information attached to [MediaData].
 */
data class Placeholder2(
    val placeHolder2Id: String? = null,
)
