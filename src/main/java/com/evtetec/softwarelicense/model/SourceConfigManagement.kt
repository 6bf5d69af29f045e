package com.evtetec.softwarelicense.model

import com.squareup.moshi.JsonClass

/**
 * The source repository of a library; its JSON key is "url", which is required.
 */
@JsonClass(generateAdapter = true)
data class SourceConfigManagement (
    val url: String
)
