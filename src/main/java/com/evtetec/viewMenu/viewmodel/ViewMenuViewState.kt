package com.evtetec.viewMenu.viewmodel

import com.evtetec.model.core.SelectableItem
import com.evtetec.mvi.MviViewState

/**
 * Represents view state for filter view menu.
 */
data class ViewMenuViewState(
    /**
     * Represents view options that the filter view menu acts on.
     */
    val viewOptions: List<SelectableItem> = listOf()
) : MviViewState {
    /**
     * Returns a new state holding the given list; copy does not duplicate the list itself.
     */
    fun withViewOptions(viewOptions: List<SelectableItem>): ViewMenuViewState {
        return copy(viewOptions = viewOptions)
    }
}
