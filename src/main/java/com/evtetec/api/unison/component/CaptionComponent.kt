/*
 * Component holding a CaptionContainer as data, plus a type and refresh defaulting to null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class CaptionComponent(
    val type: String,
    override val data: CaptionContainer,
    val refresh: Updates? = null
) : Component<CaptionContainer>
