package com.evtetec.viewMenu.viewmodel

import com.evtetec.model.core.FilterOption
import com.evtetec.mvi.SideEffect

/**
 * Set of side effect for filterView menu event.
 */
sealed class ViewMenuSideEffect : SideEffect {

    /**
     * Represent action for selected [FilterOption.CheckBox] as side effect.
     */
    data class ApplyViewOption(val viewOption: FilterOption.CheckBox) :
        ViewMenuSideEffect() //This creates the side effect for applying the filterView event

    /**
     * Represets action for NO side effect.
     */
    object NoSideEffect : ViewMenuSideEffect()
}
