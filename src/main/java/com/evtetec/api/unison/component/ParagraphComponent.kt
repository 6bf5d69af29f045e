/*
 * Moshi maps this data class from JSON: a type string, a Paragraph payload, and tags defaulting to
 * empty.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.elections.Paragraph
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ParagraphComponent(
    public val type: String,
    public override val data: Paragraph,
    public val tags: List<String> = listOf()
): Component<Paragraph>
