package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are optional; absent or JSON null values become null.
 */
@JsonClass(generateAdapter = true)
data class UnknownLicenses (
    val name: String?,
    val url: String?
)
