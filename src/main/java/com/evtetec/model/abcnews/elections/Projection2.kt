/*
 * Describes one projection entry: its ElectionStatus, an optional date with its style and color,
 * leading and main paragraphs, a leading image and its color, background and divider colors, and
 * an optional action.
 */
package com.evtetec.model.abcnews.elections

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Paragraph2

@Immutable
data class Projection2(
    val id: String,
    val entryType: ElectionStatus,
    val date: String?,
    val dateStyle: String?,
    val dateColor: HexColors?,
    val leadingParagraphs: List<Paragraph2>?,
    val paragraphs: List<Paragraph2>?,
    val leadingImage: Image2?,
    val leadingImageColor: HexColors?,
    val backgroundColor: HexColors?,
    val dividerColor: HexColors?,
    val action: Actions2?
) {
    override fun toString(): String =
        "Projection(id=$id, entryType=$entryType, date=$date, dateStyle=$dateStyle, dateColor=$dateColor, " +
            "leadingParagraphs=$leadingParagraphs, paragraphs=$paragraphs, leadingImage=$leadingImage, " +
            "leadingImageColor=$leadingImageColor, backgroundColor=$backgroundColor, dividerColor=$dividerColor, " +
            "action=$action)"
}

/** The name some callers use for [Projection2]. */
typealias Projection = Projection2
