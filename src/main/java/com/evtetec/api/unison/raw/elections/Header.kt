/*
 * Holds optional primary and secondary text, interactions and tooltip paragraphs, each null if
 * absent from the JSON.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.Interaction
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
        val primaryText: Paragraph?,
        val secondaryText: Paragraph?,
        val actions: List<Interaction>?,
        val tooltip: List<Paragraph>?
)
