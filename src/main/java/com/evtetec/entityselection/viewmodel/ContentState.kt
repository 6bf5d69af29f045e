/*
 * Models what the selection screen body shows: nothing, a loading state, or the item list with
 * selected indices and an error-toast flag.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.prism.card.ComponentData

sealed class ContentState {
    object Empty : ContentState()
    object Loading : ContentState()

    /**
     * Built by the reducer with no selected indices and the toast hidden; selection and toast
     * changes then copy this instance.
     */
    data class Visible(
        val entityItems: List<ComponentData<*>>,
        val selectedEntityItems: Set<Int> = emptySet(),
        val displayErrorToast: Boolean = false
    ) : ContentState()
}
