package com.evtetec.libupdate.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the base JSON response received from the version check api.
 */
@JsonClass(generateAdapter = true)
public data class AppUpdateResponse (
    @Json(name = "android")
    public val versionCheck: VersionCheck
)
