/*
 * Date payload whose id, content, value, semantics and format are all nullable and have no
 * defaults.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class DateComponentData(
    public val id: String?,
    public val content: Content?,
    public val value: String?,
    public val semantics: String?,
    public val format: String?
)
