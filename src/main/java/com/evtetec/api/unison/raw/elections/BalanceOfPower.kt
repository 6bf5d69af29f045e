/*
 * Describes a balance-of-power display made of a header, bar title, interest tag, stacked bar,
 * three paragraph groups, two images and a background color, all nullable.
 */
package com.evtetec.api.unison.raw.elections

import com.evtetec.api.unison.raw.HexColor
import com.evtetec.api.unison.raw.Image
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalanceOfPower(
    val id: String?,
    val componentHeader: Header?,
    val barTitle: Paragraph?,
    val interestTag: InterestTag?,
    val stackedBar: StackedBar?,
    val leadingParagraphs: List<Paragraph>?,
    val centerParagraphs: List<Paragraph>?,
    val trailingParagraphs: List<Paragraph>?,
    val leadingImage: Image?,
    val trailingImage: Image?,
    val backgroundColor: HexColor?
)
