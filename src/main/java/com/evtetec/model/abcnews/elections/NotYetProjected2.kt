/*
 * Holds a not-yet-projected block: two optional colors, a list of entries and a list of
 * paragraphs, where each entry carries its own id, optional action and paragraphs.
 */
package com.evtetec.model.abcnews.elections

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Actions2
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Paragraph2

@Immutable
data class NotYetProjected2(
    val backgroundColor: HexColors?,
    val tileBackgroundColor: HexColors?,
    val entries: List<Entries2>?,
    val paragraphs: List<Paragraph2>?
) {
    /**
     * Prints the names without the 2 suffix, the same names the typealiases give.
     */
    override fun toString(): String =
        "NotYetProjected(backgroundColor=$backgroundColor, tileBackgroundColor=$tileBackgroundColor, " +
            "entries=$entries, paragraphs=$paragraphs)"

    @Immutable
    data class Entries2(
        val id: String,
        val action: Actions2?,
        val paragraphs: List<Paragraph2>?
    ) {
        override fun toString(): String = "Entries(id=$id, action=$action, paragraphs=$paragraphs)"
    }
}

/** The name some callers use for [NotYetProjected2]. */
typealias NotYetProjected = NotYetProjected2
