/*
 * Converts view options into groups of checkbox filter options. A view option needs a non-blank
 * query name, and each of its verticals becomes a checkbox carrying that name only if both text
 * and value are non-blank. A view option with no surviving checkboxes is dropped, so
 * mapViewOptions may return fewer items than it was given.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.ViewOption
import com.evtetec.api.unison.raw.Vertical
import com.evtetec.model.core.FilterOption

private fun Vertical.mapVerticalQuery(queryName: String): FilterOption.CheckBox? {
    val label = text
    val vertVal = value

    return if (
        label.isNullOrBlank() ||
        vertVal.isNullOrBlank()
    ) {
        null
    } else {
        FilterOption.CheckBox(label, vertVal, queryName)
    }
}

private fun ViewOption.mapViewOption(): FilterOption? {
    val queryName = this.queryName

    return if (queryName.isNullOrBlank()) {
        null
    } else {
        val options = verticals.orEmpty()
            .asSequence()
            .mapNotNull { it.mapVerticalQuery(queryName) }
            .toList()
        if (options.isEmpty()) {
            null
        } else {
            FilterOption.Group(options = options)
        }
    }
}

public fun List<ViewOption>.mapViewOptions(): List<FilterOption> {
    return mapNotNull { it.mapViewOption() }
}
