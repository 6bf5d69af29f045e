package com.evtetec.libupdate.api.model

import com.squareup.moshi.JsonClass

/**
 * The android version check details: the lowest version that must update, the lowest that is
 * offered an update, and the store link shown for the update.
 */
@JsonClass(generateAdapter = true)
public data class VersionCheck (
    public val mandatoryVersion: String,
    public val suggestedVersion: String,
    public val message: String
)
