/*
 * Column headers given as paragraphs; the columns list itself may be null.
 */
package com.evtetec.api.unison.raw.elections

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyRacesHeaders(
    val columns: List<Paragraph>?
)
