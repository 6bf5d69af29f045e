package com.evtetec.media.playbacksession.shield.service.model

import com.squareup.moshi.JsonClass

/**
 * The information about the stream provided by
 * the ShieldServiceClient.
 */
@JsonClass(generateAdapter = true)
data class ShieldStreamInfo(
    val streamType: StreamType? = null,
    val licenseAcquisitionUrl: String? = null
)
