/*
 * Turns raw sort options into SortOption2 title/value pairs, dropping any option that lacks text
 * or value while keeping the order of the rest.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.entity.layout.SortOption
import com.evtetec.model.core.SortOption2

private fun SortOption.toSortOption(): SortOption2? {
    // Copying the fields into locals lets both be smart-cast to non-null for the constructor.
    val text = this.text
    val value = this.value
    return if (text != null && value != null) {
        SortOption2(
            title = text,
            value = value,
        )
    } else {
        null
    }
}

fun List<SortOption>.toSortOptions(): List<SortOption2> = this.mapNotNull { sortOption ->
    sortOption.toSortOption()
}
