/*
 * Holds an optional id, action and paragraph list read from JSON.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entries(
        val id: String?,
        val action: Action?,
        val paragraphs: List<Paragraph>?
)
