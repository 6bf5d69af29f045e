/*
 * Wraps one divider width in Compose snapshot state, so composables that read dividerWidth
 * recompose when module code reassigns it, while copy gives an independent instance.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.unit.Dp

/**
 * Holds tokens for Divider component.
 */
@Immutable
class DividerWidth(dividerWidth: Dp) {
    private val _dividerWidth: MutableState<Dp> = mutableStateOf(
        value = dividerWidth,
        policy = structuralEqualityPolicy()
    )

    /**
     * Divider's width
     */
    var dividerWidth: Dp
        get() = _dividerWidth.value
        /**
         * The setter is internal, so only this module can change a shared instance in place, as
         * assignDividerWidthFrom does.
         */
        internal set(value) { _dividerWidth.value = value }

    fun copy(dividerWidth: Dp = this.dividerWidth): DividerWidth = DividerWidth(
        dividerWidth = dividerWidth
    )
}
