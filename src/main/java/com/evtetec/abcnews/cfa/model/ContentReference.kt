/*
 * Holds a content id and its type string, both required when read from JSON.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentReference(
        val id: String,
        val type: String
)
