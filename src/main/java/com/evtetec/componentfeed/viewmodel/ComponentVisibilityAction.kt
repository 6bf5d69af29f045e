/*
 * Requests to show a component by id, or to hide without naming one.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
sealed class ComponentVisibilityAction {
    data class Show(val componentId: String) : ComponentVisibilityAction()
    data object Hide : ComponentVisibilityAction()
}
