/*
 * Builds a SortMenuFragment whose arguments carry the sort options under a key that
 * SortMenuInjectionModule.readSortOptions must read back unchanged.
 */
package com.evtetec.sortMenu

import android.os.Bundle
import com.evtetec.model.core.SortOptionSelectionState

/**
 * Create an instance of the [SortMenuFragment].
 */
object SortMenuFragmentFactory {
fun newInstance(sorts: List<SortOptionSelectionState>): SortMenuFragment = SortMenuFragment().apply {
    arguments = Bundle().apply {
        putParcelableArrayList("argSortOptionsListSortMenuFragment", ArrayList(sorts))
    }
}
}
