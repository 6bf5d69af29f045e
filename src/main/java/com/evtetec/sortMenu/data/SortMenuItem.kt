package com.evtetec.sortMenu.data

import com.evtetec.model.core.SortOptionSelectionState

/**
 * The event of a tapped sort menu row: the sort option of that row.
 */
data class SortMenuItem(val sortOption: SortOptionSelectionState)
