/*
 * Either no component is focused, or exactly one ComponentData of any card type is.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.prism.card.ComponentData

@Immutable
sealed class FocusState {
    data object None : FocusState()

    data class Focus(val data: ComponentData<*>) : FocusState()
}
