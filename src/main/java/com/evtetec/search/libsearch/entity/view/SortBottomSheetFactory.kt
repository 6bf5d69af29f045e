/*
 * Creates a SortBottomSheet whose Bundle holds the title resource, selection and options under the
 * keys onViewCreated reads.
 */
package com.evtetec.search.libsearch.entity.view

import android.os.Bundle
import androidx.annotation.StringRes
import com.evtetec.model.entity.EntitySortItem

internal fun newInstance(
    @StringRes title: Int,
    selectedItem: EntitySortItem,
    sortItems: List<EntitySortItem>
): SortBottomSheet {
    return SortBottomSheet().apply {
        arguments = Bundle().apply {
            putInt("ARGUMENT_FRAGMENT_ENTITY_SORT_TITLE", title)
            putParcelable("ARGUMENT_FRAGMENT_ENTITY_SORT_SELECTED_ITEM", selectedItem)
            // putParcelableArrayList accepts only ArrayList, so the list is copied into one.
            putParcelableArrayList("ARGUMENT_FRAGMENT_ENTITY_SORT_ITEMS", ArrayList(sortItems))
        }
    }
}
