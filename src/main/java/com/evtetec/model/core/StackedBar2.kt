/*
 * Describes a stacked bar by its segment list, leading and trailing labels, divider and
 * center-line colors, and tooltip paragraphs; every field may be null.
 */
package com.evtetec.model.core

data class StackedBar2(
    val segments: List<Segment2>?,
    val leadingLabel: Paragraph2?,
    val trailingLabel: Paragraph2?,
    val dividerHexColors: HexColors?,
    val centerLineHexColor: HexColors?,
    val tooltip: List<Paragraph2>?
) {
    override fun toString(): String =
        "StackedBar(segments=$segments, leadingLabel=$leadingLabel, trailingLabel=$trailingLabel, dividerHexColors=$dividerHexColors, centerLineHexColor=$centerLineHexColor, tooltip=$tooltip)"
}
