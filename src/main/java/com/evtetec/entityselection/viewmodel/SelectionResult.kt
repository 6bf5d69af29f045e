/*
 * Results produced from intents by SelectionResultFactory and folded into view state by
 * SelectionViewStateFactory; the object cases carry no data, Initialize carries the loaded items
 * and UpdateSelected also the selected indices.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.prism.card.ComponentData

sealed class SelectionResult : MviResult {
    object Started : SelectionResult()
    object Finished : SelectionResult()
    object Empty : SelectionResult()
    object ErrorShown : SelectionResult()
    object Cleared : SelectionResult()
    object Ready: SelectionResult()
    data class Initialize(val entityItems: List<ComponentData<*>>) : SelectionResult()
    data class UpdateSelected(val entityItems: List<ComponentData<*>>, val selectedEntityItems: Set<Int>) : SelectionResult()
}
