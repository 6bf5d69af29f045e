/*
 * Describes one segment of a bar by id, integer proportion, optional fill and label colors, and
 * whether it starts expanded.
 */
package com.evtetec.model.core

data class Segment2(
    val id: String,
    val proportion: Int,
    val hexColors: HexColors?,
    val labelHexColors: HexColors?,
    val initiallyExpanded: Boolean
) {
    override fun toString(): String =
        "Segment(id=$id, proportion=$proportion, hexColors=$hexColors, labelHexColors=$labelHexColors, initiallyExpanded=$initiallyExpanded)"
}

/** The name some callers use for [Segment2]. */
typealias Segment = Segment2
