package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

/**
 * Every field is optional and becomes null when absent or JSON null.
 */
@JsonClass(generateAdapter = true)
data class SpdxLicense (
    val identifier: String?,
    val name: String?,
    val url: String?
)
