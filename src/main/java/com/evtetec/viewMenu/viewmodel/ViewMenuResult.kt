package com.evtetec.viewMenu.viewmodel

import com.evtetec.model.core.FilterOption
import com.evtetec.model.core.SelectableItem
import com.evtetec.mvi.MviResult

/**
 * Express results of [ViewMenuResultFactory]
 */
sealed class ViewMenuResult : MviResult {

    /**
     * Represents action to no operation on the state.
     */
    object NoChange : ViewMenuResult()

    /**
     * Represent action for [SelectableItem]. Items represents list of view Options
     * as checkbox options or the sub options of the view menu.
     */
    data class LoadViewOptions( val viewOptions: List<SelectableItem> ) : ViewMenuResult()

    /**
     * Represents action for selected [FilterOption.CheckBox]
     */
    data class ApplyViewOption(val viewOption: FilterOption.CheckBox) : ViewMenuResult()
}
