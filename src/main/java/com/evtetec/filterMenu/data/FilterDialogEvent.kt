/*
 * Results a filter dialog can emit: a chosen filter, or a dismissal.
 */
package com.evtetec.filterMenu.data

import com.evtetec.model.core.FilterItem

sealed class FilterDialogEvent {
    data class SelectFilter(
        val filter: FilterItem
    ) : FilterDialogEvent()

    object DismissEvent: FilterDialogEvent()
}
