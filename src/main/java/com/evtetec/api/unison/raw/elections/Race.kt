/*
 * Holds one race row with paragraph columns, a leading image, a stacked bar and a background
 * color, all nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Race(
    val id: String?,
    val columns: List<Paragraph>?,
    val leadingImage: Image?,
    val stackedBar: StackedBar?,
    val backgroundColor: HexColor?
)
