/*
 * Turns raw verticals into display-option entries, each pairing a label with a list or grid
 * layout. mapVerticals drops any vertical whose text is null or empty, or whose value is not
 * "list" or "grid" in any letter case.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.raw.Vertical
import com.evtetec.model.core.DisplayLayout
import com.evtetec.model.core.DisplayOptionVertical

private fun Vertical.mapVertical(): DisplayOptionVertical? {
    val vLabel = text
    val layout = value?.parseLayoutType()

    return if (vLabel.isNullOrEmpty() || layout == null) {
        null
    } else {
        DisplayOptionVertical(vLabel, layout)
    }
}

private fun String.parseLayoutType(): DisplayLayout? {
    return when {
        equals("list", ignoreCase = true) -> DisplayLayout.LIST
        equals("grid", ignoreCase = true) -> DisplayLayout.GRID
        else -> null
    }
}

public fun List<Vertical>.mapVerticals(): List<DisplayOptionVertical> {
    return mapNotNull { it.mapVertical() }
}
