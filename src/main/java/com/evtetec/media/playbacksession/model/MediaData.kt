/*
 * Describes the media to play; only sourceUrl is required, and the stream type defaults to VOD.
 */
package com.evtetec.media.playbacksession.model

import java.net.URL

data class MediaData(
    val sourceUrl: URL,
    val id: String? = null,
    val streamType: StreamType = StreamType.VOD,
    val network: String? = null,
    val affiliate: String? = null,
    val locale: String? = null,
    val location: Placeholder2? = null,
)
