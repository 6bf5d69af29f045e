/*
 * Helpers that flag sort options as selected by matching each option's value string against an
 * applied value.
 */
package com.evtetec.sortMenu.service

import com.evtetec.model.core.SortOption2
import com.evtetec.model.core.SortOptionSelectionState

/**
 * Wraps each option as unselected, then flags by value; e.g. values "a","b" with applied "b" give
 * [a:false, b:true], and no match leaves all false.
 */
fun List<SortOption2>.toSortOptions(appliedSortOption: String): List<SortOptionSelectionState> = map {
    SortOptionSelectionState(it, false)
}.markSelected(appliedSortOption)

/**
 * Returns the data of the first selected option, or null when none is flagged.
 */
fun List<SortOptionSelectionState>.findSelectedOption(): SortOption2? = find { it.selected }?.data

fun List<SortOptionSelectionState>.applySortOption(appliedSortOption: SortOption2): List<SortOptionSelectionState> = markSelected(appliedSortOption.value)

fun List<SortOptionSelectionState>.markSelected(appliedSortOption: String): List<SortOptionSelectionState> = map { sortOption ->
    val isSelected = appliedSortOption == sortOption.data.value
    // Keeps the same instance when its flag already matches, copying only items whose flag
    // changes.
    if (isSelected != sortOption.selected) sortOption.copy(selected = isSelected) else sortOption
}
