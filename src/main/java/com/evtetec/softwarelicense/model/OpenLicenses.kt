/*
 * Holds one dependency's license record: groupId, artifactId and version are required, the rest
 * optional, and the JSON key "scm" fills sourceConfigMgmt.
 */
package com.evtetec.softwarelicense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenLicenses (
    val groupId: String,
    val artifactId: String,
    val version: String,
    val name: String?,
    val spdxLicenses: List<SpdxLicense>?,
    val unknownLicenses: List<UnknownLicenses>?,
    @Json(name = "scm") val sourceConfigMgmt: SourceConfigManagement?
)
