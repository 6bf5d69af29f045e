/*
 * Events sent out of the menu: apply a chosen check-box option and close, or close.
 */
package com.evtetec.viewMenu.data

import com.evtetec.model.core.FilterOption

sealed class ViewMenuEvent {
    data class ApplyViewOptionAndDismiss(val viewOption: FilterOption.CheckBox) : ViewMenuEvent()
    object Dismiss : ViewMenuEvent()
}
