package com.evtetec.sortMenu.data

import com.evtetec.model.core.SortOption

/**
 * One of the menu events that can occur.
 */
sealed class SortMenuEvent {

    /**
     * The menu item [SortOption] was selected and the dialog was dismissed.
     */
    data class ApplySortOptionAndDismiss(val sortOption: SortOption) : SortMenuEvent()

    /**
     * The dialog was dismissed.
     */
    object Dismiss : SortMenuEvent()
}
