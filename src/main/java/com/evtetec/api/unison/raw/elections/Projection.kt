/*
 * Carries one projection entry: dates, colors, an image, two paragraph lists and an action. Every
 * field is nullable, so keys absent from the JSON stay null.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.componentfeed.Action
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Projection(
    val id: String?,
    val date: String?,
    val dateStyle: String?,
    val dateColor: HexColor?,
    val entryType: String?,
    val backgroundColor: HexColor?,
    val dividerColor: HexColor?,
    val leadingImage: Image?,
    val leadingImageColor: HexColor?,
    val leadingParagraphs: List<Paragraph>?,
    val paragraphs: List<Paragraph>?,
    val action: Action?
)
