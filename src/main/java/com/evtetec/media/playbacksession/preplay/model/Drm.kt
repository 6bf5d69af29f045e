package com.evtetec.media.playbacksession.preplay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * Metadata about the DRM
 *
 * @property required is DRM required
 * @property widevineLicenseUrl The link to retrieve Widevine license
 * @property playReadyLicenseUrl The link to retrieve PlayReady license
 */
@JsonClass(generateAdapter = true)
data class Drm(
        val required: Boolean = false,
        @Json(name = "widevineLicenseURL")
        val widevineLicenseUrl: String? = null,
        @Json(name = "playreadyLicenseURL")
        val playReadyLicenseUrl: String? = null
)
