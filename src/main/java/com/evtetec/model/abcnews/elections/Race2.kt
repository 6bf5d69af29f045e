/*
 * Holds one race row: an id, optional column paragraphs, a leading image, a stacked bar and a
 * background color.
 */
package com.evtetec.model.abcnews.elections

import androidx.compose.runtime.Stable
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Image2
import com.evtetec.model.core.Paragraph2
import com.evtetec.model.core.StackedBar2

@Stable
data class Race2(
    val id: String,
    val columns: List<Paragraph2>?,
    val leadingImage: Image2?,
    val stackedBar: StackedBar2?,
    val backgroundColor: HexColors?,
) {
    override fun toString(): String =
        "Race(id=$id, columns=$columns, leadingImage=$leadingImage, stackedBar=$stackedBar, " +
            "backgroundColor=$backgroundColor)"
}

/** The name some callers use for [Race2]. */
typealias Race = Race2
