/*
 * Pairs an optional text paragraph with an optional background colour. Because it is a plain class
 * rather than a data class, it writes equals and hashCode by hand over both fields.
 */
package com.evtetec.model.abcnews.elections

import androidx.compose.runtime.Stable
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Paragraph2

@Stable
class EmptyState2(
    val text: Paragraph2?,
    val backgroundColor: HexColors?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyState2) return false

        if (text != other.text) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
	}

    override fun hashCode(): Int {
        // A null field hashes as 0, so two instances with both fields null are equal and both hash
        // to 0. For example, a text hash of 5 with a null colour gives 31 * 5 + 0 = 155.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EmptyState(text=$text, backgroundColor=$backgroundColor)"
    }
}

/** The name some callers use for [EmptyState2]. */
typealias EmptyState = EmptyState2
