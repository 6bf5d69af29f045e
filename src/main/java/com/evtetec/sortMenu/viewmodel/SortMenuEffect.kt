/*
 * One-shot effects the side-effect factory produces for the router: dismiss, or apply a chosen
 * option.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.model.core.SortOption2
import com.evtetec.mvi.SideEffect

sealed class SortMenuEffect : SideEffect {

    data class ApplySortOption(val sortOption: SortOption2) : SortMenuEffect()

    object DismissEffect : SortMenuEffect()
}
