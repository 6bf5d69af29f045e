package com.evtetec.viewMenu.view

import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.SelectableItem
import com.evtetec.mvi.MviIntent

/**
 * Actions to be applied to the ViewOptions
 */
sealed class ViewMenuAction : MviIntent {
    /**
     * Event to initialize the view menu
     */
    data class LoadViewOptions(val viewOptions: List<SelectableItem>) : ViewMenuAction()

    /**
     * Event applying the selected view menu item
     */
    data class ApplyViewOption(val viewOption: FilterOption.CheckBox) : ViewMenuAction()

    /**
     * Event to dismiss the dialog without applying a ViewOption
     */
    object DialogCancelled : ViewMenuAction()
}
